/*
 * Reads a stored plan's stamp count by id, overwrites that count, and empties the plans table,
 * opening and closing the shared database on each call.
 */
package com.lanmezo.sfnetworkinglib.logic.datasource;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanmezo.sfnetworkinglib.logic.models.SFPlan;

/**
 * Stored stamp plans.
 */
public class SFPlanDAO {
    private final SFDatabaseHelper helper;

    public SFPlanDAO(Context context) {
        helper = new SFDatabaseHelper(context);
    }

    /**
     * The plan stored under this id (without its card), or null when there is none.
     */
    public SFPlan getPlanById(int planId) {
        SQLiteDatabase db = helper.getReadableDatabase();
        // id is the table's primary key, so at most one row matches.
        Cursor cursor = db.query(SFDatabaseHelper.TABLE_PLANS, new String[]{"id", "current_stamps"}, "id = ?", new String[]{String.valueOf(planId)}, null, null, null);
        SFPlan plan = null;
        if (cursor.moveToFirst()) {
            plan = new SFPlan(cursor.getInt(0), cursor.getInt(1));
        }
        cursor.close();
        db.close();
        return plan;
    }

    /**
     * Writes the plan's stamp total over its stored row.
     */
    public void updatePlan(SFPlan plan) {
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("current_stamps", plan.getCurrentStamps());
        // Only current_stamps is written; when no row has the plan's id, no row changes and none
        // is inserted.
        db.update(SFDatabaseHelper.TABLE_PLANS, values, "id = ?", new String[]{String.valueOf(plan.getId())});
        db.close();
    }

    /**
     * Leaves the cards table as it is; SFCardDAO.deleteAllCards empties that one.
     */
    public void deleteAllPlans() {
        helper.deleteAll(SFDatabaseHelper.TABLE_PLANS);
    }
}
