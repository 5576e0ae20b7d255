package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the map SDK's map (a renderer): keeps its overlays and its status, draws nothing.
 */
public class BaiduMap {
    private final List<Overlay> overlays = new ArrayList<>();
    private MapStatus mapStatus;

    public final Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.getOverlay();
        overlay.map = this;
        overlays.add(overlay);
        return overlay;
    }

    public final void setMapStatus(MapStatusUpdate update) {
        mapStatus = new MapStatus(update.target);
    }

    /** The status last set, or null before any. */
    public final MapStatus getMapStatus() {
        return mapStatus;
    }

    /** The overlays on the map, for the start and the tests to read. */
    public final List<Overlay> getOverlays() {
        return overlays;
    }
}
