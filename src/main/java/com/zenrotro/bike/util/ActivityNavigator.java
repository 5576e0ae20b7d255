/*
 * Starts an activity with a fade-in/fade-out transition in place of the default animation.
 */
package com.zenrotro.bike.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class ActivityNavigator {
	public static void startActivity(Context context, Class<?> activityClass) {
		Intent intent = new Intent(context, activityClass);
		context.startActivity(intent);
		((Activity) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}
}
