package com.lanmezo.sfnetworkinglib.networking.models;

/**
 * A stamp given by a credit update.
 */
public class SFStampEntity {
    private int stampId;

    public int getStampId() {
        return stampId;
    }
}
