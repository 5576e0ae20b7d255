/*
 * Runs the location SDK client through one shared instance. start records the context and the
 * callback, then builds and starts a new client. LocationListenerAdapter stops that client as soon
 * as a fix arrives. Each fix goes from the adapter to callback and then, if it is set, to
 * resultListener.
 */
package com.zenrotro.bike.util;

import android.content.Context;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class LocationHelper {
	LocationResultListener resultListener;
	LocationCallback callback;
	private LocationClient client;
	private LocationListenerAdapter listener = new LocationListenerAdapter(this);
	/**
	 * The instance is created eagerly when the class loads, so getInstance never returns null.
	 */
	private static final LocationHelper instance = new LocationHelper();
	private static Context appContext;
	
	private LocationHelper() {}
	
	public static LocationHelper getInstance() {
		return instance;
	}
	
	/**
	 * Stops the earlier client, then builds a fresh one on every call.
	 */
	private void startLocating() {
		stop();
		client = new LocationClient(appContext);
		client.registerLocationListener(listener);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);// 打开GPS
		option.setCoorType("bd09ll");// 坐标类型
		// Requests repeat every 2000 ms, but the listener stops the client on the first non-null
		// fix, so repeats happen only while fixes come back null.
		option.setScanSpan(2000);// 定位请求间隔
		option.setIsNeedAddress(true);
		client.setLocOption(option);
		client.start();
	}
	
	public void start(Context context, LocationCallback callback) {
		appContext = context;
		this.callback = callback;
		startLocating();
	}
	
	public void stop() {
		// With no client yet, or a client already stopped, this does nothing.
		if (client != null && client.isStarted()) {
			client.stop();
		}
	}
}
