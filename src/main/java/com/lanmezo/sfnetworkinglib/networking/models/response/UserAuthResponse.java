/*
 * Pairs a session with a member on top of the common status, so one answer carries both the
 * session key and the member's details.
 */
package com.lanmezo.sfnetworkinglib.networking.models.response;

import com.lanmezo.sfnetworkinglib.networking.models.SFSessionEntity;
import com.lanmezo.sfnetworkinglib.networking.models.SFUserEntity;

/**
 * Answer of login, sign-up and get user.
 */
public class UserAuthResponse extends BaseResponse {
    private SFSessionEntity session;
    private SFUserEntity user;

    public SFSessionEntity getSession() {
        return session;
    }

    public SFUserEntity getUser() {
        return user;
    }
}
