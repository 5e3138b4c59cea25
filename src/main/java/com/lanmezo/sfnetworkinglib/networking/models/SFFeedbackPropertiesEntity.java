/*
 * Lists the feedback options of one business; the list has no initializer and can be null.
 */
package com.lanmezo.sfnetworkinglib.networking.models;

import java.util.ArrayList;

/**
 * Feedback properties of a business.
 */
public class SFFeedbackPropertiesEntity {
    private ArrayList<SFFeedbackOptionEntity> feedbackOptions;

    public ArrayList<SFFeedbackOptionEntity> getFeedbackOptions() {
        return feedbackOptions;
    }
}
