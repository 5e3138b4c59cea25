/*
 * Writes a list of rewards as rows of the aloha rewards table, one insert per reward. It reads all
 * rows back as new SFAlohaReward objects sorted by rowid. The insert and read methods each open
 * the database themselves and close it before returning. Clearing the table is left to the helper.
 */
package com.lanmezo.sfnetworkinglib.logic.datasource;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanmezo.sfnetworkinglib.logic.models.SFAlohaReward;

import java.util.ArrayList;

/**
 * Stored rewards of the stored value plan, read back in the order they were received.
 */
public class SFAlohaRewardDAO {
    /**
     * Each DAO has its own helper, built from the context it is given.
     */
    private final SFDatabaseHelper helper;

    public SFAlohaRewardDAO(Context context) {
        helper = new SFDatabaseHelper(context);
    }

    public void insertAlohaRewards(ArrayList<SFAlohaReward> rewards) {
        // An empty list opens and closes the database without writing. A row the table rejects
        // makes insert return -1 without throwing, and the loop goes on with the rest.
        SQLiteDatabase db = helper.getWritableDatabase();
        for (SFAlohaReward reward : rewards) {
            ContentValues values = new ContentValues();
            values.put("id", reward.getId());
            values.put("description", reward.getDescription());
            values.put("image_url", reward.getImageUrl());
            db.insert(SFDatabaseHelper.TABLE_ALOHA_REWARDS, null, values);
        }
        db.close();
    }

    public ArrayList<SFAlohaReward> getAllAlohaReward() {
        SQLiteDatabase db = helper.getReadableDatabase();
        // The column order here fixes the cursor indexes read below: 0 is id, 1 is description, 2
        // is image_url.
        Cursor cursor = db.query(SFDatabaseHelper.TABLE_ALOHA_REWARDS, new String[]{"id", "description", "image_url"}, null, null, null, null, "rowid");
        ArrayList<SFAlohaReward> rewards = new ArrayList<>();
        while (cursor.moveToNext()) {
            // For example, a row (7, "Free coffee", url) becomes new SFAlohaReward(7, "Free
            // coffee", url).
            rewards.add(new SFAlohaReward(cursor.getInt(0), cursor.getString(1), cursor.getString(2)));
        }
        cursor.close();
        db.close();
        return rewards;
    }

    public void deleteAlohaRewards() {
        // Empties the whole table through the helper.
        helper.deleteAll(SFDatabaseHelper.TABLE_ALOHA_REWARDS);
    }
}
