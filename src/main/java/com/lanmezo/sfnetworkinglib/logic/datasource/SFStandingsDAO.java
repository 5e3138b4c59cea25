/*
 * Stores a standing's id and balance, reads back the newest one together with its rewards, and
 * empties the standings table. The rewards come from SFAlohaRewardDAO, which is built from the
 * kept context after this DAO's connection is closed.
 */
package com.lanmezo.sfnetworkinglib.logic.datasource;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanmezo.sfnetworkinglib.logic.models.SFStanding;

/**
 * The stored standing; its rewards are the ones SFAlohaRewardDAO keeps.
 */
public class SFStandingsDAO {
    /**
     * Kept only to construct SFAlohaRewardDAO in getStandings.
     */
    private final Context context;
    private final SFDatabaseHelper helper;

    public SFStandingsDAO(Context context) {
        this.context = context;
        helper = new SFDatabaseHelper(context);
    }

    public void insertStanding(SFStanding standing) {
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("id", standing.getId());
        values.put("current_balance", standing.getCurrentBalance());
        db.insert(SFDatabaseHelper.TABLE_STANDINGS, null, values);
        db.close();
    }

    /**
     * The stored standing, or null when none is stored.
     */
    public SFStanding getStandings() {
        SQLiteDatabase db = helper.getReadableDatabase();
        // Newest row only; older inserts stay in the table until deleteStandings runs.
        Cursor cursor = db.query(SFDatabaseHelper.TABLE_STANDINGS, new String[]{"id", "current_balance"}, null, null, null, null, "rowid DESC", "1");
        boolean found = cursor.moveToFirst();
        // Values are copied out before the cursor closes; the zeros only fill the locals when
        // nothing is found, and they are never returned.
        int id = found ? cursor.getInt(0) : 0;
        double currentBalance = found ? cursor.getDouble(1) : 0;
        cursor.close();
        db.close();
        return found ? new SFStanding(id, currentBalance, new SFAlohaRewardDAO(context).getAllAlohaReward()) : null;
    }

    public void deleteStandings() {
        helper.deleteAll(SFDatabaseHelper.TABLE_STANDINGS);
    }
}
