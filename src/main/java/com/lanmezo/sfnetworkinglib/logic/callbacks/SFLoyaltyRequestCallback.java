package com.lanmezo.sfnetworkinglib.logic.callbacks;

import com.lanmezo.sfnetworkinglib.logic.models.SFError;

/**
 * Reports the progress of a credit update; onFinished gets the new stamp id, the new stamp total,
 * the number of whole cards (vouchers), whether a new voucher was reached and the stamps received
 * and gifted.
 */
public interface SFLoyaltyRequestCallback {
    void onStarted();

    void onFinished(int stampId, int currentStamps, int numVouchers, boolean hasNewVoucher, int stampsReceived, int stampsGifted);

    void onError(SFError e);
}
