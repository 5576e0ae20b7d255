package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the map SDK's marker.
 */
public final class Marker extends Overlay {
    private final LatLng position;
    private final BitmapDescriptor icon;
    private final Bundle extraInfo;

    Marker(LatLng position, BitmapDescriptor icon, Bundle extraInfo) {
        this.position = position;
        this.icon = icon;
        this.extraInfo = extraInfo;
    }

    public LatLng getPosition() {
        return position;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }
}
