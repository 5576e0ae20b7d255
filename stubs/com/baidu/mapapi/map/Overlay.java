package com.baidu.mapapi.map;

/**
 * Stand-in for the map SDK's overlay: something on a map.
 */
public abstract class Overlay {
    BaiduMap map;

    /** Takes it off its map. */
    public void remove() {
        if (map != null) {
            map.getOverlays().remove(this);
            map = null;
        }
    }
}
