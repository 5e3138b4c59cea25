package com.lanmezo.sfnetworkinglib.logic.models;

import com.lanmezo.sfnetworkinglib.networking.models.SFSessionEntity;

/**
 * The logged in session, kept by SFSessionUtils. An empty session (no user logged in) has ""
 * in every field.
 */
public class SFSession {
    private String sessionKey = "";
    private String userId = "";
    private String alohaCardNumber = "";

    public SFSession() {
    }

    public SFSession(SFSessionEntity entity) {
        this.sessionKey = entity.getSessionKey();
        this.userId = String.valueOf(entity.getUserId());
        this.alohaCardNumber = entity.getAlohaCardNumber();
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public String getUserId() {
        return userId;
    }

    public String getAlohaCardNumber() {
        return alohaCardNumber;
    }
}
