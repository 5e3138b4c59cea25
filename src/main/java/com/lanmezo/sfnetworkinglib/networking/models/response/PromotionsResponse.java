/*
 * Adds the promotions list to the common status answer; getPromotions returns the same list object
 * it holds, not a copy.
 */
package com.lanmezo.sfnetworkinglib.networking.models.response;

import com.lanmezo.sfnetworkinglib.networking.models.SFPromotionEntity;
import java.util.ArrayList;

/**
 * Answer of the promotions call.
 */
public class PromotionsResponse extends BaseResponse {
    private ArrayList<SFPromotionEntity> promotions;

    public ArrayList<SFPromotionEntity> getPromotions() {
        return promotions;
    }
}
