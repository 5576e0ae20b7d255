package com.android.volley;

import com.android.volley.error.VolleyError;

import java.util.Collections;
import java.util.Map;

/**
 * Stand-in for the HTTP library's request: method, url, headers and tag; the RequestQueue performs it.
 */
public abstract class Request<T> {
    final int method;
    final String url;
    private final Response.ErrorListener errorListener;
    Object tag;

    protected Request(int method, String url, Response.ErrorListener errorListener) {
        this.method = method;
        this.url = url;
        this.errorListener = errorListener;
    }

    /** Sets the tag. */
    public Request<?> setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    /** The headers to send. */
    protected Map<String, String> getHeaders() {
        return Collections.emptyMap();
    }

    /** Hands the response body on to the listener, on the main thread. */
    protected abstract void deliverResponse(byte[] body);

    void deliverError(VolleyError error) {
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
    }
}
