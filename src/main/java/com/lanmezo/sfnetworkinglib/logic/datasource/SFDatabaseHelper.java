/*
 * Creates and holds the schema of one SQLite file: each table is a name paired with its column
 * list, and the same list drives creation on first open and rebuilding on a version change. Each
 * DAO builds its own helper with the same file name and version, so all of them reach the same
 * tables. deleteAll is the package's shared way to empty tables, and it opens and closes a
 * writable connection on each call.
 */
package com.lanmezo.sfnetworkinglib.logic.datasource;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The library's one SQLite database, with a table for each kind of stored data. Every DAO opens
 * it through this helper.
 */
public class SFDatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "sfnetworkinglib.db";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on the next open, which drops and
     * recreates every table, so all stored rows are lost.
     */
    private static final int DATABASE_VERSION = 1;

    public static final String TABLE_LOCATIONS = "locations";
    public static final String TABLE_BRANCHES = "branches";
    public static final String TABLE_ADDRESSES = "addresses";
    public static final String TABLE_HOURS = "hours";
    public static final String TABLE_BONUSES = "bonuses";
    public static final String TABLE_BANNERS = "banners";
    public static final String TABLE_TIERS = "tiers";
    public static final String TABLE_REWARDS = "rewards";
    public static final String TABLE_PROMOTIONS = "promotions";
    public static final String TABLE_MESSAGES = "messages";
    public static final String TABLE_PLANS = "plans";
    public static final String TABLE_CARDS = "cards";
    public static final String TABLE_STANDINGS = "standings";
    public static final String TABLE_ALOHA_REWARDS = "aloha_rewards";
    public static final String TABLE_USER_DATA = "user_data";

    /**
     * Each entry is {table name, column definitions}. Only plans, cards and user_data declare an
     * INTEGER PRIMARY KEY, so an insert there with an id already stored is rejected, while the
     * other tables accept duplicate ids.
     */
    private static final String[][] TABLES = {
            {TABLE_LOCATIONS, "id INTEGER, breakfast_hours TEXT, category_a TEXT, category_b TEXT, entering_region_message TEXT, "
                    + "leaving_region_message TEXT, website TEXT, website1 TEXT, website2 TEXT, website3 TEXT"},
            {TABLE_BRANCHES, "id INTEGER, location_id INTEGER, name TEXT, description TEXT, phone_number TEXT, image TEXT"},
            {TABLE_ADDRESSES, "location_id INTEGER, address TEXT, town TEXT, post_code TEXT, latitude REAL, longitude REAL"},
            {TABLE_HOURS, "location_id INTEGER, from_day TEXT, to_day TEXT, from_hour TEXT, to_hour TEXT"},
            {TABLE_BONUSES, "id INTEGER, location_id INTEGER, name TEXT, stamps INTEGER"},
            {TABLE_BANNERS, "id INTEGER, campaign_name TEXT, content_url TEXT, image_url TEXT, message TEXT, message_title TEXT, "
                    + "message_type TEXT, state TEXT"},
            {TABLE_TIERS, "id INTEGER, name TEXT"},
            {TABLE_REWARDS, "id INTEGER, description TEXT"},
            {TABLE_PROMOTIONS, "id INTEGER, name TEXT, description TEXT"},
            {TABLE_MESSAGES, "id INTEGER, title TEXT, content TEXT, img_link TEXT, link TEXT, action_button_label TEXT"},
            {TABLE_PLANS, "id INTEGER PRIMARY KEY, current_stamps INTEGER"},
            {TABLE_CARDS, "id INTEGER PRIMARY KEY, plan_id INTEGER, stamps_required INTEGER"},
            {TABLE_STANDINGS, "id INTEGER, current_balance REAL"},
            {TABLE_ALOHA_REWARDS, "id INTEGER, description TEXT, image_url TEXT"},
            {TABLE_USER_DATA, "id INTEGER PRIMARY KEY, last_hash_banners TEXT, last_hash_plans TEXT"},
    };

    public SFDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String[] table : TABLES) {
            // For the tiers entry this runs CREATE TABLE tiers (id INTEGER, name TEXT).
            db.execSQL("CREATE TABLE " + table[0] + " (" + table[1] + ")");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (String[] table : TABLES) {
            // IF EXISTS lets this run even when a table from the list was never created.
            db.execSQL("DROP TABLE IF EXISTS " + table[0]);
        }
        onCreate(db);
    }

    /**
     * Empties the given tables.
     */
    void deleteAll(String... tables) {
        SQLiteDatabase db = getWritableDatabase();
        for (String table : tables) {
            // A null where clause removes every row; an empty argument list opens and closes the
            // database without deleting anything.
            db.delete(table, null, null);
        }
        db.close();
    }
}
