/*
 * Carries a location's street address, town, post code and coordinates as received. It has no
 * setters, so values arrive only by reflection, and an absent coordinate reads as 0.0 rather than
 * null.
 */
package com.lanmezo.sfnetworkinglib.networking.models;

/**
 * Address and position of a location.
 */
public class SFAddressEntity {
    private String address;
    private String town;
    private String postCode;
    private double latitude;
    private double longitude;

    public String getAddress() {
        return address;
    }

    public String getTown() {
        return town;
    }

    public String getPostCode() {
        return postCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
