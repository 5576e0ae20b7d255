package com.android.volley.a;

import android.content.Context;

/**
 * Stand-in for the HTTP library's image cache parameters: keeps what it is given; nothing loads
 * images.
 */
public class i {
    final Context context;
    final String name;
    float memoryPercent;

    public i(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    /** The share of memory for the cache. */
    public void a(float memoryPercent) {
        this.memoryPercent = memoryPercent;
    }
}
