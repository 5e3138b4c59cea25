package com.lanmezo.sfnetworkinglib.networking.models.response;

import com.lanmezo.sfnetworkinglib.networking.models.SFInAppMessageEntity;

/**
 * Answer of the in-app message call; message is null when there is none.
 */
public class AppMessageResponse extends BaseResponse {
    private SFInAppMessageEntity message;

    public SFInAppMessageEntity getMessage() {
        return message;
    }
}
