package com.android.volley.error;

/**
 * Stand-in for the HTTP library's error.
 */
public class VolleyError extends Exception {
    public VolleyError(Throwable cause) {
        super(cause);
    }
}
