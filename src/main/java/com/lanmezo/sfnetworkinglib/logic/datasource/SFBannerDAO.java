/*
 * Stores banners field by field as rows of the banners table and rebuilds them through setters on
 * reading. The query uses COLUMNS, so each cursor index stands for one field. Insert and read each
 * open the database and close it before returning, and clearing the table is left to the helper.
 */
package com.lanmezo.sfnetworkinglib.logic.datasource;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanmezo.sfnetworkinglib.logic.models.SFBanner;

import java.util.ArrayList;

/**
 * Stored banners, read back in the order they were received.
 */
public class SFBannerDAO {
    /**
     * getAllBanners reads by position, from index 0 for id to index 7 for state. Adding or moving
     * a name here means changing those reads too.
     */
    private static final String[] COLUMNS = {"id", "campaign_name", "content_url", "image_url", "message", "message_title", "message_type", "state"};
    private final SFDatabaseHelper helper;

    public SFBannerDAO(Context context) {
        helper = new SFDatabaseHelper(context);
    }

    /**
     * An empty list writes no row. A row the table rejects makes insert return -1 without
     * throwing, and the remaining banners are still written.
     */
    public void insertBanners(ArrayList<SFBanner> banners) {
        SQLiteDatabase db = helper.getWritableDatabase();
        for (SFBanner banner : banners) {
            ContentValues values = new ContentValues();
            // The keys are the table's column names and must match the names in COLUMNS.
            values.put("id", banner.getId());
            values.put("campaign_name", banner.getCampaignName());
            values.put("content_url", banner.getContentURLString());
            values.put("image_url", banner.getImageURLString());
            values.put("message", banner.getMessage());
            values.put("message_title", banner.getMessageTitle());
            values.put("message_type", banner.getMessageType());
            values.put("state", banner.getState());
            db.insert(SFDatabaseHelper.TABLE_BANNERS, null, values);
        }
        db.close();
    }

    public ArrayList<SFBanner> getAllBanners() {
        SQLiteDatabase db = helper.getReadableDatabase();
        // Ordering by rowid returns the banners in the order they were inserted.
        Cursor cursor = db.query(SFDatabaseHelper.TABLE_BANNERS, COLUMNS, null, null, null, null, "rowid");
        ArrayList<SFBanner> banners = new ArrayList<>();
        while (cursor.moveToNext()) {
            // Each row gives a new banner. A NULL text column comes back from getString as null
            // and is set as null.
            SFBanner banner = new SFBanner();
            banner.setId(cursor.getInt(0));
            banner.setCampaignName(cursor.getString(1));
            banner.setContentURLString(cursor.getString(2));
            banner.setImageURLString(cursor.getString(3));
            banner.setMessage(cursor.getString(4));
            banner.setMessageTitle(cursor.getString(5));
            banner.setMessageType(cursor.getString(6));
            banner.setState(cursor.getString(7));
            banners.add(banner);
        }
        cursor.close();
        db.close();
        return banners;
    }

    public void deleteAllBanners() {
        // Deletes every stored banner through the helper.
        helper.deleteAll(SFDatabaseHelper.TABLE_BANNERS);
    }
}
