package com.lanmezo.sfnetworkinglib.networking.models;

/**
 * A feedback option (the reason a feedback is about).
 */
public class SFFeedbackOptionEntity {
    private String name;

    public String getName() {
        return name;
    }
}
