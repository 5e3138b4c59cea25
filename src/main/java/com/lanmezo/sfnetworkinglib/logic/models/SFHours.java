package com.lanmezo.sfnetworkinglib.logic.models;

import com.lanmezo.sfnetworkinglib.networking.models.SFHoursEntity;

import java.io.Serializable;

/**
 * Opening hours of a location: a day or a day range, and an hour or an hour range (toDay and
 * toHour are null for a single day or hour).
 */
public class SFHours implements Serializable {
    private int locationId;
    private String fromDay;
    private String toDay;
    private String fromHour;
    private String toHour;

    public SFHours(int locationId, String fromDay, String toDay, String fromHour, String toHour) {
        this.locationId = locationId;
        this.fromDay = fromDay;
        this.toDay = toDay;
        this.fromHour = fromHour;
        this.toHour = toHour;
    }

    public SFHours(int locationId, SFHoursEntity entity) {
        this(locationId, entity.getFromDay(), entity.getToDay(), entity.getFromHour(), entity.getToHour());
    }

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
