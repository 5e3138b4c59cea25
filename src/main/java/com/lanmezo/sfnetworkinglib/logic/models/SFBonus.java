/*
 * Value of one fixed bonus, built from database columns by SFLocationDAO or from an
 * SFFixedBonusEntity with a location id given by the caller.
 */
package com.lanmezo.sfnetworkinglib.logic.models;

import com.lanmezo.sfnetworkinglib.networking.models.SFFixedBonusEntity;

import java.io.Serializable;

/**
 * A fixed bonus of a location: stamps added to every credit update there.
 */
public class SFBonus implements Serializable {
    private int id;
    private int locationId;
    private String name;
    private int stamps;

    public SFBonus(int id, int locationId, String name, int stamps) {
        this.id = id;
        this.locationId = locationId;
        this.name = name;
        this.stamps = stamps;
    }

    public SFBonus(int locationId, SFFixedBonusEntity entity) {
        // The argument order differs between the two constructors: locationId comes first here and
        // second in the field constructor.
        this(entity.getId(), locationId, entity.getName(), entity.getStamps());
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getStamps() {
        return stamps;
    }
}
