/*
 * Empties the rewards table through the shared database helper; it has no read or write methods of
 * its own.
 */
package com.lanmezo.sfnetworkinglib.logic.datasource;

import android.content.Context;

/**
 * Stored tier rewards.
 */
public class SFRewardDAO {
    private final SFDatabaseHelper helper;

    public SFRewardDAO(Context context) {
        helper = new SFDatabaseHelper(context);
    }

    public void deleteAllRewards() {
        helper.deleteAll(SFDatabaseHelper.TABLE_REWARDS);
    }
}
