/*
 * Wraps the user's stored value standing. The field has no initializer, so it stays null when it
 * is not filled.
 */
package com.lanmezo.sfnetworkinglib.networking.models;

/**
 * The user's plans.
 */
public class SFAlohaPlansEntity {
    private SFStoredValueStandingEntity storedValueStandings;

    public SFStoredValueStandingEntity getStoredValueStandings() {
        return storedValueStandings;
    }
}
