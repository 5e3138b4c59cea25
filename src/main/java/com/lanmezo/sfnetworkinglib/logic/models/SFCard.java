package com.lanmezo.sfnetworkinglib.logic.models;

/**
 * The stamp card of a plan: how many stamps fill it (one voucher).
 */
public class SFCard {
    private int id;
    private int stampsRequired;

    public SFCard(int id, int stampsRequired) {
        this.id = id;
        this.stampsRequired = stampsRequired;
    }

    public int getStampsRequired() {
        return stampsRequired;
    }
}
