package com.lanmezo.sfnetworkinglib.logic.models;

/**
 * An error to show to the user: a title and a message.
 */
public class SFError {
    private String title;
    private String message;

    public SFError(String title, String message) {
        this.title = title;
        this.message = message;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }
}
