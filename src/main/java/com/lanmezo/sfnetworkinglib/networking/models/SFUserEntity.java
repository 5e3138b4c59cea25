/*
 * Read-only holder of a member's names, email, device and app details and nested profile. The
 * class declares no setter and no constructor, so each getter returns whatever was placed in its
 * field from outside, or null if nothing was.
 */
package com.lanmezo.sfnetworkinglib.networking.models;

/**
 * A club member as the web service sends it.
 */
public class SFUserEntity {
    /**
     * fullName is stored apart from name and lastName; nothing here builds it from them, so the
     * two may disagree.
     */
    private String fullName;
    private String name;
    private String lastName;
    private String email;
    private String platform;
    private String device;
    private String osVersion;
    private String appId;
    private SFUserProfileEntity userProfile;

    public String getFullName() {
        return fullName;
    }

    public String getName() {
        return name;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getPlatform() {
        return platform;
    }

    public String getDevice() {
        return device;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getAppId() {
        return appId;
    }

    public SFUserProfileEntity getUserProfile() {
        return userProfile;
    }
}
