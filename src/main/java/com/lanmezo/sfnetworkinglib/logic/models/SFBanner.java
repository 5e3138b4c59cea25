/*
 * Mutable holder for one banner, filled through its setters; its eight fields line up with the
 * eight columns of the banners table.
 */
package com.lanmezo.sfnetworkinglib.logic.models;

/**
 * A banner (deals and news): an image that opens a web page.
 */
public class SFBanner {
    /**
     * Matches the id column of the banners table, which has no key, so ids are not checked for
     * uniqueness.
     */
    private int id;
    private String campaignName;
    /**
     * Corresponds to the content_url column and, like imageURLString (image_url), is kept as a
     * plain string that nothing here checks as a URL.
     */
    private String contentURLString;
    private String imageURLString;
    private String message;
    private String messageTitle;
    /**
     * messageType and state are free text, with no set of allowed values defined in this class.
     */
    private String messageType;
    private String state;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCampaignName() {
        return campaignName;
    }

    public void setCampaignName(String campaignName) {
        this.campaignName = campaignName;
    }

    public String getContentURLString() {
        return contentURLString;
    }

    public void setContentURLString(String contentURLString) {
        this.contentURLString = contentURLString;
    }

    public String getImageURLString() {
        return imageURLString;
    }

    public void setImageURLString(String imageURLString) {
        this.imageURLString = imageURLString;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
