package com.lanmezo.sfnetworkinglib.networking.models;

/**
 * Opening hours of a location; toDay and toHour may be null.
 */
public class SFHoursEntity {
    private String fromDay;
    private String toDay;
    private String fromHour;
    private String toHour;

    public String getFromDay() {
        return fromDay;
    }

    public String getToDay() {
        return toDay;
    }

    public String getFromHour() {
        return fromHour;
    }

    public String getToHour() {
        return toHour;
    }
}
