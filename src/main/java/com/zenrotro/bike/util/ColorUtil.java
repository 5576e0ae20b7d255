/*
 * Resolves a color resource id to its ARGB value through the application's resources, so callers
 * need no context.
 */
package com.zenrotro.bike.util;

import com.zenrotro.bike.ProjectApplication;

public class ColorUtil {
	public static int getColor(int id) {
		return ProjectApplication.getInstance().getResources().getColor(id);
	}
}
