/*
 * A loyalty tier's id and name as received; SFUserTier's constructor copies both.
 */
package com.lanmezo.sfnetworkinglib.networking.models;

/**
 * A loyalty tier.
 */
public class SFLoyaltyTierEntity {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
