package com.android.volley.b;

import com.android.volley.Request;
import com.android.volley.l;
import com.android.volley.m;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the HTTP library's string request: the body as UTF-8 text.
 */
public class d extends Request<String> {
    private final m<String> listener;

    public d(int method, String url, m<String> listener, l errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    @Override
    protected void deliverResponse(byte[] body) {
        listener.a(new String(body, StandardCharsets.UTF_8));
    }
}
