package com.android.volley.toolbox;

import android.content.Context;

import com.android.volley.RequestQueue;

/**
 * Stand-in for the HTTP library's entry point.
 */
public class Volley {
    /** Makes a request queue. */
    public static RequestQueue newRequestQueue(Context context) {
        return new RequestQueue();
    }
}
