/*
 * Adds the list of loyalty tiers to the common status answer; getLoyaltyTiers returns that same
 * list object, not a copy.
 */
package com.lanmezo.sfnetworkinglib.networking.models.response;

import com.lanmezo.sfnetworkinglib.networking.models.SFLoyaltyTierEntity;
import java.util.ArrayList;

/**
 * Answer of the user tiers call.
 */
public class UserTiersResponse extends BaseResponse {
    private ArrayList<SFLoyaltyTierEntity> loyaltyTiers;

    public ArrayList<SFLoyaltyTierEntity> getLoyaltyTiers() {
        return loyaltyTiers;
    }
}
