/*
 * Holds one in-app message with no setters. It is built either from a database row by SFMessageDAO
 * or from an SFInAppMessageEntity by copying its six getters.
 */
package com.lanmezo.sfnetworkinglib.logic.models;

import com.lanmezo.sfnetworkinglib.networking.models.SFInAppMessageEntity;

import java.io.Serializable;

/**
 * A message shown once inside the app (passed to its screen as a Serializable extra).
 */
public class SFInAppMessage implements Serializable {
    /**
     * Taken from the message's id; the messages table has no key, so two stored messages can share
     * it.
     */
    private int id;
    private String title;
    private String content;
    private String imgLink;
    private String link;
    private String actionButtonLabel;

    /**
     * The argument order matches the columns SFMessageDAO reads, so cursor indexes 0 to 5 pass
     * straight through.
     */
    public SFInAppMessage(int id, String title, String content, String imgLink, String link, String actionButtonLabel) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.imgLink = imgLink;
        this.link = link;
        this.actionButtonLabel = actionButtonLabel;
    }

    public SFInAppMessage(SFInAppMessageEntity entity) {
        this(entity.getId(), entity.getTitle(), entity.getContent(), entity.getImgLink(), entity.getLink(), entity.getActionButtonLabel());
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImgLink() {
        return imgLink;
    }

    public String getLink() {
        return link;
    }

    public String getActionButtonLabel() {
        return actionButtonLabel;
    }
}
