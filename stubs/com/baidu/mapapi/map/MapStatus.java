package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the map SDK's status: the centre.
 */
public final class MapStatus {
    public final LatLng target;

    MapStatus(LatLng target) {
        this.target = target;
    }
}
