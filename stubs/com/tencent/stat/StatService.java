package com.tencent.stat;

import android.content.Context;

/**
 * Stand-in for the analytics service's page tracking: records nothing.
 */
public class StatService {
    public static void trackBeginPage(Context context, String page) {
    }

    public static void trackEndPage(Context context, String page) {
    }
}
