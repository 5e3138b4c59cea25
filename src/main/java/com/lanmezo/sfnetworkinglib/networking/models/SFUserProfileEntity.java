package com.lanmezo.sfnetworkinglib.networking.models;

/**
 * Profile data of a club member.
 */
public class SFUserProfileEntity {
    private String birthday;

    public String getBirthday() {
        return birthday;
    }
}
