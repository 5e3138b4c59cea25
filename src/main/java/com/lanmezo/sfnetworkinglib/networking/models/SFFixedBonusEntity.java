package com.lanmezo.sfnetworkinglib.networking.models;

/**
 * Stamps a branch adds to every credit update.
 */
public class SFFixedBonusEntity {
    private int id;
    private String name;
    private int stamps;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getStamps() {
        return stamps;
    }
}
