/*
 * An optional second receiver of a fix, called after LocationCallback when
 * LocationHelper.resultListener is set.
 */
package com.zenrotro.bike.util;

import com.baidu.location.BDLocation;

public interface LocationResultListener {
	void onLocationUpdated(BDLocation location);
}
