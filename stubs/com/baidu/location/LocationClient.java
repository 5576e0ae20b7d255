/*
 * Unlike the SDK, this stub locates by GPS alone and ignores the coordinate type, openGps and
 * needAddress options, so fixes come in the platform's own coordinates with no street.
 */
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the location SDK's client (a device and its service): asks Android's
 * LocationManager for GPS fixes every scan span and hands each on as a BDLocation.
 */
public class LocationClient {
    private final LocationManager manager;
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private final LocationListener gpsListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            BDLocation fix = new BDLocation(location.getLatitude(), location.getLongitude());
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(fix);
            }
        }
    };

    public LocationClient(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, option.scanSpan, 0, gpsListener, Looper.getMainLooper());
        started = true;
    }

    public void stop() {
        manager.removeUpdates(gpsListener);
        started = false;
    }

    public boolean isStarted() {
        return started;
    }
}
