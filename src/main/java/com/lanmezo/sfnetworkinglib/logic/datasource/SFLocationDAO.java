/*
 * Writes a list of locations and their branch, address, hours and bonuses into five tables, and
 * reads them back into SFLocation objects. insertLocations keeps one writable connection and one
 * transaction for the whole list. getAllLocations walks the locations table in rowid order and,
 * while its connection is still open, calls readParts to query the other four tables by location
 * id. Reads return rows in insertion order because every query that may return several rows sorts
 * by rowid. deleteAllLocations empties all five tables through SFDatabaseHelper.deleteAll.
 */
package com.lanmezo.sfnetworkinglib.logic.datasource;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanmezo.sfnetworkinglib.logic.models.SFAddress;
import com.lanmezo.sfnetworkinglib.logic.models.SFBonus;
import com.lanmezo.sfnetworkinglib.logic.models.SFBranch;
import com.lanmezo.sfnetworkinglib.logic.models.SFHours;
import com.lanmezo.sfnetworkinglib.logic.models.SFLocation;

import java.util.ArrayList;

/**
 * Stored locations. Each is written and read back whole: its row, its branch, its address, its
 * hours and its bonuses (the last four keyed by the location id). They come back in the order
 * they were received.
 */
public class SFLocationDAO {
    /**
     * The index order here is the index order used by the cursor reads in getAllLocations, so
     * adding or moving a column means shifting those indexes.
     */
    private static final String[] LOCATION_COLUMNS = {"id", "breakfast_hours", "category_a", "category_b", "entering_region_message",
            "leaving_region_message", "website", "website1", "website2", "website3"};
    /**
     * Selection used for every part table; the location id fills the single placeholder.
     */
    private static final String BY_LOCATION = "location_id = ?";
    private final SFDatabaseHelper helper;

    public SFLocationDAO(Context context) {
        helper = new SFDatabaseHelper(context);
    }

    public void insertLocations(ArrayList<SFLocation> locations) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // All rows of all locations are committed together; three locations with two hours and one
        // bonus each make 3 × (3 + 2 + 1) = 18 inserts in one transaction.
        db.beginTransaction();
        for (SFLocation location : locations) {
            ContentValues values = new ContentValues();
            values.put("id", location.getId());
            values.put("breakfast_hours", location.getBreakfastHours());
            values.put("category_a", location.getCategoryA());
            values.put("category_b", location.getCategoryB());
            values.put("entering_region_message", location.getEnteringRegionMessage());
            values.put("leaving_region_message", location.getLeavingRegionMessage());
            values.put("website", location.getWebsite());
            values.put("website1", location.getWebsite1());
            values.put("website2", location.getWebsite2());
            values.put("website3", location.getWebsite3());
            // The locations table has no key, so inserting a location whose id is already stored
            // adds a second row, and getAllLocations returns it twice.
            db.insert(SFDatabaseHelper.TABLE_LOCATIONS, null, values);

            SFBranch branch = location.getBranch();
            values = new ContentValues();
            values.put("id", branch.getId());
            // The branch row takes its location_id from the branch itself, not from the location;
            // readParts finds it only when this value equals location.getId().
            values.put("location_id", branch.getLocationId());
            values.put("name", branch.getName());
            values.put("description", branch.getDescription());
            values.put("phone_number", branch.getPhoneNumber());
            values.put("image", branch.getImage());
            db.insert(SFDatabaseHelper.TABLE_BRANCHES, null, values);

            SFAddress address = location.getAddress();
            values = new ContentValues();
            // Address, hours and bonus rows are keyed by location.getId(), the same value
            // readParts queries with.
            values.put("location_id", location.getId());
            values.put("address", address.getAddress());
            values.put("town", address.getTown());
            values.put("post_code", address.getPostCode());
            values.put("latitude", address.getLatitude());
            values.put("longitude", address.getLongitude());
            db.insert(SFDatabaseHelper.TABLE_ADDRESSES, null, values);

            for (SFHours hours : location.getListHours()) {
                values = new ContentValues();
                values.put("location_id", location.getId());
                values.put("from_day", hours.getFromDay());
                values.put("to_day", hours.getToDay());
                values.put("from_hour", hours.getFromHour());
                values.put("to_hour", hours.getToHour());
                db.insert(SFDatabaseHelper.TABLE_HOURS, null, values);
            }
            for (SFBonus bonus : location.getListBonus()) {
                values = new ContentValues();
                values.put("id", bonus.getId());
                values.put("location_id", location.getId());
                values.put("name", bonus.getName());
                values.put("stamps", bonus.getStamps());
                db.insert(SFDatabaseHelper.TABLE_BONUSES, null, values);
            }
        }
        // Marking success before endTransaction is what makes endTransaction commit instead of
        // rolling back.
        db.setTransactionSuccessful();
        db.endTransaction();
        db.close();
    }

    public ArrayList<SFLocation> getAllLocations() {
        SQLiteDatabase db = helper.getReadableDatabase();
        ArrayList<SFLocation> locations = new ArrayList<>();
        // For each location readParts runs four more queries, so n stored locations cost 1 + 4n
        // queries; for 10 locations that is 41.
        Cursor cursor = db.query(SFDatabaseHelper.TABLE_LOCATIONS, LOCATION_COLUMNS, null, null, null, null, "rowid");
        while (cursor.moveToNext()) {
            SFLocation location = new SFLocation();
            location.setId(cursor.getInt(0));
            location.setBreakfastHours(cursor.getString(1));
            location.setCategoryA(cursor.getString(2));
            location.setCategoryB(cursor.getString(3));
            location.setEnteringRegionMessage(cursor.getString(4));
            location.setLeavingRegionMessage(cursor.getString(5));
            location.setWebsite(cursor.getString(6));
            location.setWebsite1(cursor.getString(7));
            location.setWebsite2(cursor.getString(8));
            location.setWebsite3(cursor.getString(9));
            // Must run before db.close below, since readParts uses this connection.
            readParts(db, location);
            locations.add(location);
        }
        cursor.close();
        db.close();
        return locations;
    }

    /**
     * Reads the branch, address, hours and bonuses of the location.
     */
    private void readParts(SQLiteDatabase db, SFLocation location) {
        String[] args = {String.valueOf(location.getId())};
        Cursor cursor = db.query(SFDatabaseHelper.TABLE_BRANCHES, new String[]{"id", "name", "description", "phone_number", "image"}, BY_LOCATION, args, null, null, null);
        // Only the first matching branch row is used; when none matches, setBranch is not called
        // and the location keeps whatever branch it was built with.
        if (cursor.moveToFirst()) {
            SFBranch branch = new SFBranch();
            branch.setId(cursor.getInt(0));
            branch.setLocationId(location.getId());
            branch.setName(cursor.getString(1));
            branch.setDescription(cursor.getString(2));
            branch.setPhoneNumber(cursor.getString(3));
            branch.setImage(cursor.getString(4));
            location.setBranch(branch);
        }
        cursor.close();

        cursor = db.query(SFDatabaseHelper.TABLE_ADDRESSES, new String[]{"address", "town", "post_code", "latitude", "longitude"}, BY_LOCATION, args, null, null, null);
        if (cursor.moveToFirst()) {
            // Latitude and longitude come back as doubles from the REAL columns; the address's
            // location id is taken from the location, not from the row.
            location.setAddress(new SFAddress(location.getId(), cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getDouble(3), cursor.getDouble(4)));
        }
        cursor.close();

        ArrayList<SFHours> hoursList = new ArrayList<>();
        cursor = db.query(SFDatabaseHelper.TABLE_HOURS, new String[]{"from_day", "to_day", "from_hour", "to_hour"}, BY_LOCATION, args, null, null, "rowid");
        while (cursor.moveToNext()) {
            hoursList.add(new SFHours(location.getId(), cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)));
        }
        cursor.close();
        // The list is set even when no hours rows match, in which case it is empty.
        location.setListHours(hoursList);

        ArrayList<SFBonus> bonusList = new ArrayList<>();
        cursor = db.query(SFDatabaseHelper.TABLE_BONUSES, new String[]{"id", "name", "stamps"}, BY_LOCATION, args, null, null, "rowid");
        while (cursor.moveToNext()) {
            // Each bonus gets the location's id rather than a value read from the row, which is
            // why location_id is not among the queried columns.
            bonusList.add(new SFBonus(cursor.getInt(0), location.getId(), cursor.getString(1), cursor.getInt(2)));
        }
        cursor.close();
        location.setListBonus(bonusList);
    }

    /**
     * Deletes every stored location with its branch, address, hours and bonuses.
     */
    public void deleteAllLocations() {
        // Empties all five tables that insertLocations writes, bonuses included, each with its own
        // delete on one connection.
        helper.deleteAll(SFDatabaseHelper.TABLE_LOCATIONS, SFDatabaseHelper.TABLE_BRANCHES, SFDatabaseHelper.TABLE_ADDRESSES,
                SFDatabaseHelper.TABLE_HOURS, SFDatabaseHelper.TABLE_BONUSES);
    }
}
