/*
 * Adds the feedback properties to the status common to all answers; getProperties returns them as
 * stored.
 */
package com.lanmezo.sfnetworkinglib.networking.models.response;

import com.lanmezo.sfnetworkinglib.networking.models.SFFeedbackPropertiesEntity;

/**
 * Answer of the feedback properties call.
 */
public class FeedbackPropertiesResponse extends BaseResponse {
    private SFFeedbackPropertiesEntity properties;

    public SFFeedbackPropertiesEntity getProperties() {
        return properties;
    }
}
