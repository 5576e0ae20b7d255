package com.android.volley.cache;

import android.content.Context;

/**
 * Stand-in for the HTTP library's disk cache; only its parameters are used.
 */
public class DiskLruBasedCache {
    /**
     * The image cache parameters: keeps what it is given; nothing loads images.
     */
    public static class ImageCacheParams {
        final Context context;
        final String name;
        float memoryPercent;

        public ImageCacheParams(Context context, String name) {
            this.context = context;
            this.name = name;
        }

        /** The share of memory for the cache. */
        public void setMemCacheSizePercent(float memoryPercent) {
            this.memoryPercent = memoryPercent;
        }
    }
}
