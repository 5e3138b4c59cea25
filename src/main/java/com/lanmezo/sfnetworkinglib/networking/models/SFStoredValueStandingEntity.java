package com.lanmezo.sfnetworkinglib.networking.models;

import java.util.ArrayList;

/**
 * The user's stored value standing and the rewards it can buy.
 */
public class SFStoredValueStandingEntity {
    private int id;
    private double currentBalance;
    private ArrayList<SFAlohaEligibleRewardEntity> eligibleRewards;

    public int getId() {
        return id;
    }

    public double getCurrentBalance() {
        return currentBalance;
    }

    public ArrayList<SFAlohaEligibleRewardEntity> getEligibleRewards() {
        return eligibleRewards;
    }
}
