/*
 * Mutable holder for a location's branch; SFLocationDAO.readParts fills it setter by setter from
 * the branches table, and insertLocations writes it back.
 */
package com.lanmezo.sfnetworkinglib.logic.models;

import java.io.Serializable;

/**
 * The branch (diner) of a location, linked back to it by the location id.
 */
public class SFBranch implements Serializable {
    private int id;
    /**
     * Must equal the owning location's id for the branch to be found again, since the row is
     * stored under this value but read back by the location's id.
     */
    private int locationId;
    private String name;
    private String description;
    private String phoneNumber;
    /**
     * Stored in, and read back from, the text column named image.
     */
    private String image;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLocationId() {
        return locationId;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
