package com.baidu.mapapi;

import android.content.Context;

/**
 * Stand-in for the map SDK's start-up, whose key check is a sign-in service: does nothing.
 */
public class SDKInitializer {
    public static void initialize(Context context) {
    }
}
