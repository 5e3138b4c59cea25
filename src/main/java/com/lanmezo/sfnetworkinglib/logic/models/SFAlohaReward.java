package com.lanmezo.sfnetworkinglib.logic.models;

/**
 * A reward of the stored value plan (plain, so it travels through Gson).
 */
public class SFAlohaReward {
    private int id;
    private String description;
    private String imageUrl;

    public SFAlohaReward(int id, String description, String imageUrl) {
        this.id = id;
        this.description = description;
        this.imageUrl = imageUrl;
    }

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
