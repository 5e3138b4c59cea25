package com.lanmezo.sfnetworkinglib.networking.models.response;

import com.lanmezo.sfnetworkinglib.networking.models.SFStatusEntity;

/**
 * Answer of every call: its status.
 */
public class BaseResponse {
    private SFStatusEntity status;

    public SFStatusEntity getStatus() {
        return status;
    }
}
