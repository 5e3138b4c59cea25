/*
 * Extends the status every answer carries with the user's plans, which getPlans returns as stored.
 */
package com.lanmezo.sfnetworkinglib.networking.models.response;

import com.lanmezo.sfnetworkinglib.networking.models.SFAlohaPlansEntity;

/**
 * Answer of the user plans call.
 */
public class AlohaPlansResponse extends BaseResponse {
    private SFAlohaPlansEntity plans;

    public SFAlohaPlansEntity getPlans() {
        return plans;
    }
}
