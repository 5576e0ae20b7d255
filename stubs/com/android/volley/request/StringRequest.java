/*
 * Always decodes the body as UTF-8, whereas the library takes the charset from the response's
 * Content-Type header.
 */
package com.android.volley.request;

import com.android.volley.Request;
import com.android.volley.Response;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the HTTP library's string request: the body as UTF-8 text.
 */
public class StringRequest extends Request<String> {
    private final Response.Listener<String> listener;

    public StringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    @Override
    protected void deliverResponse(byte[] body) {
        listener.onResponse(new String(body, StandardCharsets.UTF_8));
    }
}
