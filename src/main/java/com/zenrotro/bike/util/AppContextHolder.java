/*
 * Keeps one Context in a public static field, replaced on each setContext call.
 */
package com.zenrotro.bike.util;

import android.content.Context;

public class AppContextHolder {
	public static Context context;
	
	public static void setContext(Context context) {
		AppContextHolder.context = context;
	}
}
