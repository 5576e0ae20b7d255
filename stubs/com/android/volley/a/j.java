package com.android.volley.a;

import android.content.Context;

/**
 * Stand-in for the HTTP library's image loader: keeps what it is given; nothing loads images.
 */
public class j {
    final Context context;
    final int defaultImageId;
    final i cacheParams;
    int maxImageWidth;

    public j(Context context, int defaultImageId, i cacheParams) {
        this.context = context;
        this.defaultImageId = defaultImageId;
        this.cacheParams = cacheParams;
    }

    /** The widest image to load. */
    public void a(int maxImageWidth) {
        this.maxImageWidth = maxImageWidth;
    }
}
