/*
 * A message shown inside the app, with a title, body text, image and link addresses, and the label
 * of its action button, all read through getters. The id is kept as an int.
 */
package com.lanmezo.sfnetworkinglib.networking.models;

/**
 * A message shown once inside the app.
 */
public class SFInAppMessageEntity {
    private int id;
    private String title;
    private String content;
    private String imgLink;
    private String link;
    private String actionButtonLabel;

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
