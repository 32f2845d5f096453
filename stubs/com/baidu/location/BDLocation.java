/*
 * Stand-in for the Baidu Location SDK, which no registry here serves: only the members this app
 * calls.
 */
package com.baidu.location;

import java.util.ArrayList;
import java.util.List;

/**
 * One location fix. A test builds one with the setters and hands it to {@link
 * LocationClient#setDeviceLocation}.
 */
public class BDLocation {

    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkException = 63;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    private int locType;
    /**
     * Latitude and longitude start at 0.0 in this stub, while the Baidu SDK gives Double.MIN_VALUE
     * (4.9E-324) for a fix without coordinates, so a check for that value matches a fix built here
     * only when a test sets it.
     */
    private double latitude;
    private double longitude;
    private float radius;
    private float direction;
    private float speed;
    private int satelliteNumber;
    private double altitude;
    private int operators;
    private String time;
    private String addrStr;
    private String city;
    private String district;
    private String locationDescribe;
    private List<Poi> poiList;

    public BDLocation() {
    }

    public BDLocation(BDLocation other) {
        locType = other.locType;
        latitude = other.latitude;
        longitude = other.longitude;
        radius = other.radius;
        direction = other.direction;
        speed = other.speed;
        satelliteNumber = other.satelliteNumber;
        altitude = other.altitude;
        operators = other.operators;
        time = other.time;
        addrStr = other.addrStr;
        city = other.city;
        district = other.district;
        locationDescribe = other.locationDescribe;
        poiList = other.poiList == null ? null : new ArrayList<>(other.poiList);
    }

    public int getLocType() {
        return locType;
    }

    public void setLocType(int locType) {
        this.locType = locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /** Accuracy radius in metres. */
    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    /** Heading in degrees clockwise from north. */
    public float getDirection() {
        return direction;
    }

    public void setDirection(float direction) {
        this.direction = direction;
    }

    /** Speed in km/h (GPS fixes). */
    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public int getSatelliteNumber() {
        return satelliteNumber;
    }

    public void setSatelliteNumber(int satelliteNumber) {
        this.satelliteNumber = satelliteNumber;
    }

    /** Altitude in metres. */
    public double getAltitude() {
        return altitude;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public int getOperators() {
        return operators;
    }

    public void setOperators(int operators) {
        this.operators = operators;
    }

    /** The fix time, "yyyy-MM-dd HH:mm:ss". */
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public void setAddrStr(String addrStr) {
        this.addrStr = addrStr;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getLocationDescribe() {
        return locationDescribe;
    }

    public void setLocationDescribe(String locationDescribe) {
        this.locationDescribe = locationDescribe;
    }

    public List<Poi> getPoiList() {
        return poiList;
    }

    public void setPoiList(List<Poi> poiList) {
        this.poiList = poiList;
    }
}
