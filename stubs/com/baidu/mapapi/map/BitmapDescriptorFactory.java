package com.baidu.mapapi.map;

/**
 * Stand-in for the map SDK's marker images.
 */
public final class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
