package com.lanmezo.sfnetworkinglib.logic.models;

import com.lanmezo.sfnetworkinglib.networking.models.SFFeedbackOptionEntity;

/**
 * A feedback option (the reason a feedback is about).
 */
public class SFFeedbackOption {
    private String name;

    public SFFeedbackOption(SFFeedbackOptionEntity entity) {
        this.name = entity.getName();
    }

    public String getName() {
        return name;
    }
}
