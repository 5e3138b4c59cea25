/*
 * Read-only banner data: the campaign and message names, the message text and image address, the
 * address opened on a click, and the message type and state as plain strings whose values are not
 * checked here.
 */
package com.lanmezo.sfnetworkinglib.networking.models;

/**
 * A banner (deals and news).
 */
public class SFBannerEntity {
    private int id;
    private String campaignName;
    private String clickableUrl;
    private String messageImageUrl;
    private String message;
    private String messageName;
    private String messageType;
    private String state;

    public int getId() {
        return id;
    }

    public String getCampaignName() {
        return campaignName;
    }

    public String getClickableUrl() {
        return clickableUrl;
    }

    public String getMessageImageUrl() {
        return messageImageUrl;
    }

    public String getMessage() {
        return message;
    }

    public String getMessageName() {
        return messageName;
    }

    public String getMessageType() {
        return messageType;
    }

    public String getState() {
        return state;
    }
}
