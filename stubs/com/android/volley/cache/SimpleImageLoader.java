package com.android.volley.cache;

import android.content.Context;

/**
 * Stand-in for the HTTP library's image loader: keeps what it is given; nothing loads images.
 */
public class SimpleImageLoader {
    final Context context;
    final int defaultImageId;
    final DiskLruBasedCache.ImageCacheParams cacheParams;
    int maxImageWidth;

    public SimpleImageLoader(Context context, int defaultImageId, DiskLruBasedCache.ImageCacheParams cacheParams) {
        this.context = context;
        this.defaultImageId = defaultImageId;
        this.cacheParams = cacheParams;
    }

    /** The widest image to load. */
    public void setMaxImageSize(int maxImageWidth) {
        this.maxImageWidth = maxImageWidth;
    }
}
