package com.lanmezo.sfnetworkinglib.networking.models.response;

import com.lanmezo.sfnetworkinglib.networking.models.SFStampEntity;

/**
 * Answer of a credit update: the new stamp total and the new stamp.
 */
public class CreditUpdateResponse extends BaseResponse {
    private int currentStamps;
    private SFStampEntity stamp;

    public int getCurrentStamps() {
        return currentStamps;
    }

    public SFStampEntity getStamp() {
        return stamp;
    }
}
