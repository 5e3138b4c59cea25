/*
 * A reward of the stored value plan, with its id, description and image address; it has no
 * setters.
 */
package com.lanmezo.sfnetworkinglib.networking.models;

/**
 * A reward of the stored value plan.
 */
public class SFAlohaEligibleRewardEntity {
    private int id;
    private String description;
    private String imageUrl;

    public int getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
