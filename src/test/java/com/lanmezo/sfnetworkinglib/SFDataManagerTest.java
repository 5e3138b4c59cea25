/*
 * Tests the data manager's sync, verifyLastUpdateData, against the club server, with and without a
 * session. verify builds a new manager with the given app key, gives it the Calls callback and
 * syncs from one fixed position, so location order is measured from the same point every time. The
 * tests check what is stored, when the in-app message flag is raised, and that a failing step
 * stops everything after it.
 */
package com.lanmezo.sfnetworkinglib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lanmezo.sfnetworkinglib.logic.SFDataManager;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFBannerDAO;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFDatabaseHelper;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFLocationDAO;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFMessageDAO;
import com.lanmezo.sfnetworkinglib.logic.models.SFInAppMessage;
import com.lanmezo.sfnetworkinglib.logic.models.SFLocation;
import com.lanmezo.sfnetworkinglib.logic.utils.SFSessionUtils;
import com.lanmezo.sfnetworkinglib.server.ClubServer;

import org.junit.Test;

import java.util.List;

public class SFDataManagerTest extends ServerTestBase {

    private Calls verify(String appKey) throws Exception {
        SFDataManager dataManager = new SFDataManager(context, appKey);
        return call(c -> {
            dataManager.setCallback(c);
            // Locations are ordered by distance from this latitude and longitude.
            dataManager.verifyLastUpdateData(50.83, -0.14);
        });
    }

    @Test
    public void loggedOutStoresOnlyLocationsByDistance() throws Exception {
        assertEquals(1, verify(APP_KEY).finished);
        List<SFLocation> locations = new SFLocationDAO(context).getAllLocations();
        // Station Road comes first and Riverside second from this point.
        assertEquals("Example Diner Station Road", locations.get(0).getBranch().getName());
        assertEquals("Example Diner Riverside", locations.get(1).getBranch().getName());
        SFLocation square = locations.get(2);
        assertEquals("N1 2BB", square.getAddress().getPostCode());
        assertEquals(51.5362, square.getAddress().getLatitude(), 0);
        // The first opening-hours entry runs 11:00 to 2:00 and has no end day.
        assertEquals("11:00 2:00", square.getListHours().get(0).getFromHour() + " " + square.getListHours().get(0).getToHour());
        assertNull(square.getListHours().get(0).getToDay());
        assertEquals(1, square.getListBonus().get(0).getStamps());
        // Logged out, the sync stores no banners.
        assertEquals(0, count(SFDatabaseHelper.TABLE_BANNERS));
    }

    @Test
    public void loggedInRefreshesEverything() throws Exception {
        login();
        // Banners and locations are cleared first, so the counts below show the sync refilled
        // them.
        new SFBannerDAO(context).deleteAllBanners();
        new SFLocationDAO(context).deleteAllLocations();
        assertEquals(1, verify(APP_KEY).finished);
        assertEquals(3, new SFLocationDAO(context).getAllLocations().size());
        assertEquals(2, count(SFDatabaseHelper.TABLE_BANNERS));
        assertEquals(3, count(SFDatabaseHelper.TABLE_TIERS));
        assertEquals(1, count(SFDatabaseHelper.TABLE_STANDINGS));
    }

    @Test
    public void onlyANewMessageIdRaisesTheFlag() throws Exception {
        login();
        // The flag is lowered first; a sync that finds the same stored message leaves it lowered.
        SFSessionUtils.setInAppMessage(context, false);
        assertEquals(1, verify(APP_KEY).finished);
        assertFalse(SFSessionUtils.getInAppMessage(context));
        SFMessageDAO messageDAO = new SFMessageDAO(context);
        messageDAO.deleteAllMessages();
        // Storing a message with id 6 makes the server's message count as new on the next sync,
        // which raises the flag and replaces the stored message.
        messageDAO.insertMessage(new SFInAppMessage(6, "Old", "", "", "", ""));
        assertEquals(1, verify(APP_KEY).finished);
        assertTrue(SFSessionUtils.getInAppMessage(context));
        assertEquals("Welcome to the club!", messageDAO.getInAppMessage().getTitle());
    }

    @Test
    public void failingStepStopsTheChain() throws Exception {
        login();
        // A new server knows no session: locations pass, banners fail and nothing after them runs.
        server.stop();
        // The fresh server knows no sessions, so the session stored by login is rejected.
        server = ClubServer.start();
        new SFBannerDAO(context).deleteAllBanners();
        Calls calls = verify(APP_KEY);
        assertEquals("Your session has expired. Please log in again.", calls.error.getMessage());
        assertEquals(0, calls.finished);
        assertEquals(3, count(SFDatabaseHelper.TABLE_LOCATIONS));
        assertEquals(0, count(SFDatabaseHelper.TABLE_BANNERS));

        // A wrong app key gets the server's refusal as the error message.
        assertEquals("This app is not allowed to use the club's service.", verify("WRONG-KEY").error.getMessage());
        // Nothing listens on port 1 of localhost, so the sync fails to connect and the error's
        // title is "Connection error".
        System.setProperty("sf.server.url", "http://localhost:1/");
        assertEquals("Connection error", verify(APP_KEY).error.getTitle());
    }
}
