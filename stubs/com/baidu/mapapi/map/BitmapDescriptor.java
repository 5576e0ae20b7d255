package com.baidu.mapapi.map;

/**
 * Stand-in for the map SDK's marker image: the resource it comes from.
 */
public final class BitmapDescriptor {
    public final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
