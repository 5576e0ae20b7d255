package com.android.volley.c;

import android.content.Context;

import com.android.volley.j;

/**
 * Stand-in for the HTTP library's entry point.
 */
public class l {
    /** Makes a request queue. */
    public static j a(Context context) {
        return new j();
    }
}
