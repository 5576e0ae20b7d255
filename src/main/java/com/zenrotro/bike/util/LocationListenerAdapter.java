/*
 * Receives fixes from the location client. On a non-null fix it stops the helper's client, stores
 * the fix on the application, and notifies the helper's callback and then the optional result
 * listener. A null fix is only logged, and the client keeps running for its next scan.
 */
package com.zenrotro.bike.util;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.model.LatLng;
import com.zenrotro.bike.ProjectApplication;

public class LocationListenerAdapter implements BDLocationListener{

	final LocationHelper helper;
	
	public LocationListenerAdapter(LocationHelper helper) {
		this.helper = helper;
	}
	
	@Override
	public void onReceiveLocation(BDLocation location) {
		LogUtil.logMessage("定位完成；" + "location=" + location);
		if (location != null) {
			LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
			// Stopping before the callbacks run means each start delivers a single fix.
			helper.stop();
			String address = location.getStreet();
			ProjectApplication.getInstance().location = location;
			helper.callback.onLocationChanged(location);
			LogUtil.logMessage("定位成功---------------------：" + address + "   " + ll + "------------------------");
			if (helper.resultListener != null) {
				helper.resultListener.onLocationUpdated(location);
			}
		}else{
			LogUtil.logMessage("定位失败；" + "location=");
		}
	}

}
