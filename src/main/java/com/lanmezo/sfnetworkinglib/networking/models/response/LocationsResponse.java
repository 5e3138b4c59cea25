/*
 * Adds one page of locations to the common status answer; getLocationPage returns that page object
 * as stored.
 */
package com.lanmezo.sfnetworkinglib.networking.models.response;

import com.lanmezo.sfnetworkinglib.networking.models.SFLocationPageEntity;

/**
 * Answer of the locations call.
 */
public class LocationsResponse extends BaseResponse {
    private SFLocationPageEntity locationPage;

    public SFLocationPageEntity getLocationPage() {
        return locationPage;
    }
}
