package com.lanmezo.sfnetworkinglib.logic.models;

import java.util.ArrayList;

/**
 * The user's stored value standing: its balance and the rewards it can buy.
 */
public class SFStanding {
    private int id;
    private double currentBalance;
    private ArrayList<SFAlohaReward> rewards;

    public SFStanding(int id, double currentBalance, ArrayList<SFAlohaReward> rewards) {
        this.id = id;
        this.currentBalance = currentBalance;
        this.rewards = rewards;
    }

    public int getId() {
        return id;
    }

    public double getCurrentBalance() {
        return currentBalance;
    }
}
