/*
 * A promotion's id, name and description as received; SFPromotion's constructor copies all three
 * values.
 */
package com.lanmezo.sfnetworkinglib.networking.models;

/**
 * A promotion near the user.
 */
public class SFPromotionEntity {
    private int id;
    private String name;
    private String description;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
}
