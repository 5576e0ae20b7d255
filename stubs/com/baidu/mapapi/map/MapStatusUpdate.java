package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the map SDK's status change: a new centre.
 */
public final class MapStatusUpdate {
    final LatLng target;

    MapStatusUpdate(LatLng target) {
        this.target = target;
    }
}
