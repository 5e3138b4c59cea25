/*
 * Adds a banner list to the common status; getBanners returns that same list object, not a copy.
 */
package com.lanmezo.sfnetworkinglib.networking.models.response;

import com.lanmezo.sfnetworkinglib.networking.models.SFBannerEntity;
import java.util.ArrayList;

/**
 * Answer of the banners call.
 */
public class BannersResponse extends BaseResponse {
    private ArrayList<SFBannerEntity> banners;

    public ArrayList<SFBannerEntity> getBanners() {
        return banners;
    }
}
