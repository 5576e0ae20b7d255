/*
 * Receives the first non-null location fix after each LocationHelper.start call.
 */
package com.zenrotro.bike.util;

import com.baidu.location.BDLocation;

public interface LocationCallback {
	void onLocationChanged(BDLocation location);
}
