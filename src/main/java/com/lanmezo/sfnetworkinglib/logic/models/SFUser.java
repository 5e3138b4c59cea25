/*
 * Holds the logged-in user's names and email, plus the platform, device, OS version and app id
 * last reported for the device. A no-argument instance, with every string "", stands for nobody
 * logged in. Gson uses that constructor when SFSessionUtils reads a stored user, so keys missing
 * from the stored JSON keep "". The device fields have setters so they can be refreshed before the
 * user is stored again.
 */
package com.lanmezo.sfnetworkinglib.logic.models;

import com.lanmezo.sfnetworkinglib.networking.models.SFUserEntity;

/**
 * The logged in user, kept by SFSessionUtils, with the device data last sent to the server. An
 * empty user has "" in every field.
 */
public class SFUser {
    private String fullName = "";
    private String name = "";
    private String lastName = "";
    private String email = "";
    private String platform = "";
    private String device = "";
    private String osVersion = "";
    private String appId = "";

    public SFUser() {
    }

    /**
     * Takes each value as the entity returns it, so a null from the entity replaces the "" default
     * with null.
     */
    public SFUser(SFUserEntity entity) {
        this.fullName = entity.getFullName();
        this.name = entity.getName();
        this.lastName = entity.getLastName();
        this.email = entity.getEmail();
        this.platform = entity.getPlatform();
        this.device = entity.getDevice();
        this.osVersion = entity.getOsVersion();
        this.appId = entity.getAppId();
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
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

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
