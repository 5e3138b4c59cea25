/*
 * Holds the address and coordinates of a location with no setters. It is built either from values
 * read out of the database or from an SFAddressEntity paired with a location id.
 */
package com.lanmezo.sfnetworkinglib.logic.models;

import com.lanmezo.sfnetworkinglib.networking.models.SFAddressEntity;

import java.io.Serializable;

/**
 * Address and position of a location.
 */
public class SFAddress implements Serializable {
    /**
     * Links the address to its location; SFLocationDAO writes the location's own id rather than
     * this field.
     */
    private int locationId;
    private String address;
    private String town;
    private String postCode;
    private double latitude;
    private double longitude;

    public SFAddress(int locationId, String address, String town, String postCode, double latitude, double longitude) {
        this.locationId = locationId;
        this.address = address;
        this.town = town;
        this.postCode = postCode;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public SFAddress(int locationId, SFAddressEntity entity) {
        // The location id comes from the caller, and every other value comes from the entity's
        // getters.
        this(locationId, entity.getAddress(), entity.getTown(), entity.getPostCode(), entity.getLatitude(), entity.getLongitude());
    }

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
