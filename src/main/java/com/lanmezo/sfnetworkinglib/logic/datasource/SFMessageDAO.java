/*
 * Appends in-app messages to the messages table, returns the most recently appended one, and
 * empties the table; each call opens and closes the shared database.
 */
package com.lanmezo.sfnetworkinglib.logic.datasource;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanmezo.sfnetworkinglib.logic.models.SFInAppMessage;

/**
 * The stored in-app message.
 */
public class SFMessageDAO {
    /**
     * Cursor indexes 0 to 5 follow this order, which is also the argument order of the
     * SFInAppMessage constructor.
     */
    private static final String[] COLUMNS = {"id", "title", "content", "img_link", "link", "action_button_label"};
    private final SFDatabaseHelper helper;

    public SFMessageDAO(Context context) {
        helper = new SFDatabaseHelper(context);
    }

    public void insertMessage(SFInAppMessage message) {
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("id", message.getId());
        values.put("title", message.getTitle());
        values.put("content", message.getContent());
        values.put("img_link", message.getImgLink());
        values.put("link", message.getLink());
        values.put("action_button_label", message.getActionButtonLabel());
        // The table has no key, so each call adds a row even when the id is already stored.
        db.insert(SFDatabaseHelper.TABLE_MESSAGES, null, values);
        db.close();
    }

    /**
     * The latest stored message, or null when none is stored.
     */
    public SFInAppMessage getInAppMessage() {
        SQLiteDatabase db = helper.getReadableDatabase();
        // Newest row first, with a limit of one: after inserting messages with ids 5 and then 3,
        // the one with id 3 is returned.
        Cursor cursor = db.query(SFDatabaseHelper.TABLE_MESSAGES, COLUMNS, null, null, null, null, "rowid DESC", "1");
        SFInAppMessage message = null;
        if (cursor.moveToFirst()) {
            message = new SFInAppMessage(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5));
        }
        cursor.close();
        db.close();
        return message;
    }

    public void deleteAllMessages() {
        helper.deleteAll(SFDatabaseHelper.TABLE_MESSAGES);
    }
}
