/*
 * Appends loyalty tiers, each with its id and name, to the tiers table and empties it, through the
 * shared database helper.
 */
package com.lanmezo.sfnetworkinglib.logic.datasource;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.lanmezo.sfnetworkinglib.logic.models.SFUserTier;

import java.util.ArrayList;

/**
 * Stored loyalty tiers.
 */
public class SFUserTierDAO {
    private final SFDatabaseHelper helper;

    public SFUserTierDAO(Context context) {
        helper = new SFDatabaseHelper(context);
    }

    public void insertUserTiers(ArrayList<SFUserTier> tiers) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // One insert per tier outside any transaction; the table has no key, so a repeated id adds
        // another row, and an empty list only opens and closes the database.
        for (SFUserTier tier : tiers) {
            ContentValues values = new ContentValues();
            values.put("id", tier.getId());
            values.put("name", tier.getName());
            db.insert(SFDatabaseHelper.TABLE_TIERS, null, values);
        }
        db.close();
    }

    public void deleteAllTiers() {
        helper.deleteAll(SFDatabaseHelper.TABLE_TIERS);
    }
}
