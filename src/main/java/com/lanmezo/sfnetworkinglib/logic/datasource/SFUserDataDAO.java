/*
 * Keeps two hash strings in a single row with id 1, writing each column by update-or-insert.
 */
package com.lanmezo.sfnetworkinglib.logic.datasource;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * The one row of user data: the hashes of the last banners and plans received.
 */
public class SFUserDataDAO {
    /**
     * Every read and write targets this primary key, so this DAO never puts more than one row in
     * the table.
     */
    private static final int ROW_ID = 1;
    private final SFDatabaseHelper helper;

    public SFUserDataDAO(Context context) {
        helper = new SFDatabaseHelper(context);
    }

    public void updateUserDataLastHashBanners(String lastHash) {
        update("last_hash_banners", lastHash);
    }

    public void updateUserDataLastHashPlans(String lastHash) {
        update("last_hash_plans", lastHash);
    }

    private void update(String column, String value) {
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(column, value);
        // Example: a first updateUserDataLastHashBanners("x") updates nothing and inserts (1, "x",
        // null); a later updateUserDataLastHashPlans("y") updates that row to (1, "x", "y").
        if (db.update(SFDatabaseHelper.TABLE_USER_DATA, values, "id = ?", new String[]{String.valueOf(ROW_ID)}) == 0) {
            values.put("id", ROW_ID);
            db.insert(SFDatabaseHelper.TABLE_USER_DATA, null, values);
        }
        db.close();
    }
}
