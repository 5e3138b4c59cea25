/*
 * Copies id, name and description out of an SFPromotionEntity once, at construction, and offers no
 * setters, so later changes to the entity never reach this object. The entity must not be null.
 */
package com.lanmezo.sfnetworkinglib.logic.models;

import com.lanmezo.sfnetworkinglib.networking.models.SFPromotionEntity;

/**
 * A promotion near the user.
 */
public class SFPromotion {
    private int id;
    private String name;
    private String description;

    public SFPromotion(SFPromotionEntity entity) {
        this.id = entity.getId();
        this.name = entity.getName();
        this.description = entity.getDescription();
    }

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
