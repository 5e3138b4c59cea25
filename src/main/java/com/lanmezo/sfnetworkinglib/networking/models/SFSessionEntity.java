/*
 * Read-only holder of an opened session's key, numeric user id and card number; the class itself
 * never assigns any of these fields.
 */
package com.lanmezo.sfnetworkinglib.networking.models;

/**
 * Session opened by login or sign-up.
 */
public class SFSessionEntity {
    private String sessionKey;
    private int userId;
    private String alohaCardNumber;

    public String getSessionKey() {
        return sessionKey;
    }

    public int getUserId() {
        return userId;
    }

    public String getAlohaCardNumber() {
        return alohaCardNumber;
    }
}
