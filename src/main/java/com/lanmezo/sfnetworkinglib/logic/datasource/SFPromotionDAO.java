/*
 * Appends promotions to the promotions table and empties it, through the shared database helper.
 */
package com.lanmezo.sfnetworkinglib.logic.datasource;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.lanmezo.sfnetworkinglib.logic.models.SFPromotion;

import java.util.ArrayList;

/**
 * Stored promotions.
 */
public class SFPromotionDAO {
    private final SFDatabaseHelper helper;

    public SFPromotionDAO(Context context) {
        helper = new SFDatabaseHelper(context);
    }

    public void insertPromotions(ArrayList<SFPromotion> promotions) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // Each promotion is a separate insert outside any transaction; an empty list only opens
        // and closes the database.
        for (SFPromotion promotion : promotions) {
            ContentValues values = new ContentValues();
            values.put("id", promotion.getId());
            values.put("name", promotion.getName());
            values.put("description", promotion.getDescription());
            // No column is a key, so a promotion whose id is already stored becomes an extra row
            // rather than replacing the stored one.
            db.insert(SFDatabaseHelper.TABLE_PROMOTIONS, null, values);
        }
        db.close();
    }

    /**
     * Deletes every stored promotion.
     */
    public void deleteAllPromotions() {
        helper.deleteAll(SFDatabaseHelper.TABLE_PROMOTIONS);
    }
}
