package com.android.volley;

import com.android.volley.error.VolleyError;

/**
 * Stand-in for the HTTP library's response listeners.
 */
public class Response {
    /** Receives the parsed response. */
    public interface Listener<T> {
        void onResponse(T response);
    }

    /** Receives the error. */
    public interface ErrorListener {
        void onErrorResponse(VolleyError error);
    }
}
