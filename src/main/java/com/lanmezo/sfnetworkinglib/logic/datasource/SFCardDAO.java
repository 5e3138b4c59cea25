/*
 * Reads a plan's stamp card from the cards table and empties that table, opening and closing the
 * shared database around each call.
 */
package com.lanmezo.sfnetworkinglib.logic.datasource;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanmezo.sfnetworkinglib.logic.models.SFCard;

/**
 * Stored stamp cards, one per plan.
 */
public class SFCardDAO {
    private final SFDatabaseHelper helper;

    public SFCardDAO(Context context) {
        helper = new SFDatabaseHelper(context);
    }

    /**
     * The card of the plan, or null when there is none.
     */
    public SFCard getCardByPlan(int planId) {
        SQLiteDatabase db = helper.getReadableDatabase();
        // plan_id is not a key, so several rows can match; only the first row the cursor returns
        // is used, with its columns in the order id, stamps_required.
        Cursor cursor = db.query(SFDatabaseHelper.TABLE_CARDS, new String[]{"id", "stamps_required"}, "plan_id = ?", new String[]{String.valueOf(planId)}, null, null, null);
        SFCard card = null;
        if (cursor.moveToFirst()) {
            card = new SFCard(cursor.getInt(0), cursor.getInt(1));
        }
        cursor.close();
        db.close();
        return card;
    }

    public void deleteAllCards() {
        helper.deleteAll(SFDatabaseHelper.TABLE_CARDS);
    }
}
