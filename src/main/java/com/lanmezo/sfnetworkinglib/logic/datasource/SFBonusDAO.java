package com.lanmezo.sfnetworkinglib.logic.datasource;

import android.content.Context;

/**
 * Stored fixed bonuses of the locations (written and read with their locations by SFLocationDAO).
 */
public class SFBonusDAO {
    private final SFDatabaseHelper helper;

    public SFBonusDAO(Context context) {
        helper = new SFDatabaseHelper(context);
    }

    public void deleteAllBonuses() {
        helper.deleteAll(SFDatabaseHelper.TABLE_BONUSES);
    }
}
