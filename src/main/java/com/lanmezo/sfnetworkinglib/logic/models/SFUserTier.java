/*
 * Copies a loyalty tier's id and name from an SFLoyaltyTierEntity at construction into an object
 * with no setters.
 */
package com.lanmezo.sfnetworkinglib.logic.models;

import com.lanmezo.sfnetworkinglib.networking.models.SFLoyaltyTierEntity;

/**
 * A loyalty tier.
 */
public class SFUserTier {
    private int id;
    private String name;

    public SFUserTier(SFLoyaltyTierEntity entity) {
        this.id = entity.getId();
        this.name = entity.getName();
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
