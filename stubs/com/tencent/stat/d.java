package com.tencent.stat;

import android.content.Context;

/**
 * Stand-in for the analytics service's page tracking: records nothing.
 */
public class d {
    /** A page begins. */
    public static void a(Context context, String page) {
    }

    /** A page ends. */
    public static void b(Context context, String page) {
    }
}
