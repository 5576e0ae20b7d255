package com.baidu.mapapi.map;

/**
 * Stand-in for the map SDK's overlay description.
 */
public abstract class OverlayOptions {
    abstract Overlay getOverlay();
}
