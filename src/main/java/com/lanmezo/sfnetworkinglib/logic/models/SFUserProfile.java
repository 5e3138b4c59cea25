/*
 * Keeps only the birthday string, copied once from an SFUserProfileEntity at construction and
 * read-only afterwards.
 */
package com.lanmezo.sfnetworkinglib.logic.models;

import com.lanmezo.sfnetworkinglib.networking.models.SFUserProfileEntity;

/**
 * Profile data of the user.
 */
public class SFUserProfile {
    private String birthday;

    public SFUserProfile(SFUserProfileEntity entity) {
        this.birthday = entity.getBirthday();
    }

    public String getBirthday() {
        return birthday;
    }
}
