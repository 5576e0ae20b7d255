/*
 * Holds one bike station record: an id, a name, coordinates, two counts and a location text, all
 * kept as strings with plain getters and setters. Because it is Serializable, a whole instance can
 * be written and read back through Java serialization.
 */
package com.zenrotro.bike.model;

import java.io.Serializable;

public class BikeObj implements Serializable {
    private String siteid;
    private String sitename;
    /**
     * Coordinates are stored as text; NumberParser can turn them into numbers and gives 0 for
     * empty or malformed values.
     */
    private String longitude;
    private String latitude;
    /**
     * emptynum and locknum are counts held as strings, so no range or format check happens here.
     */
    private String emptynum;
    private String locknum;
    private String location;

    
    public String getEmptynum() {
        return emptynum;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLocation() {
        return location;
    }

    public String getLocknum() {
        return locknum;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getSiteid() {
        return siteid;
    }

    public String getSitename() {
        return sitename;
    }

    public void setEmptynum(String emptynum) {
        this.emptynum = emptynum;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLocknum(String locknum) {
        this.locknum = locknum;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setSiteid(String siteid) {
        this.siteid = siteid;
    }

    public void setSitename(String sitename) {
        this.sitename = sitename;
    }
}
