package com.baidu.location;

/**
 * Stand-in for the location SDK's fix: latitude and longitude; this stand-in looks up no address.
 */
public class BDLocation {
    private final double latitude;
    private final double longitude;

    BDLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** The street, which needs an address lookup: none here. */
    public String getStreet() {
        return null;
    }
}
