/*
 * Writes debug-level log lines under a shared default tag while enabled is true.
 */
package com.zenrotro.bike.util;

import android.util.Log;

import com.zenrotro.bike.ProjectApplication;

public class LogUtil {
    /**
     * The flag is copied once when this class loads; later changes to ProjectApplication.enabled
     * do not reach it.
     */
    public static boolean enabled = ProjectApplication.enabled;
    public static String defaultTag = "TAG_PROJECT";

    public static void logMessage(String message) {
        logMessageWithTag(defaultTag, message);
    }

    public static void logMessageWithTag(String tag, String message) {
        if (enabled) Log.d(tag, message);
    }
}
