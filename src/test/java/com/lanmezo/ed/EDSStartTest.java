/*
 * Launches the app from its launcher and checks where each start ends: logged out at home with the
 * locations stored, logged in at the in-app message above the menu, and with the host stopped at
 * the splash with an error dialog. Each test gets a fresh host that tearDown stops.
 */
package com.lanmezo.ed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanmezo.ed.ui.activity.EDSHomeActivity;
import com.lanmezo.ed.ui.activity.EDSMenuActivity;
import com.lanmezo.ed.ui.activity.EDSMessageActivity;
import com.lanmezo.ed.ui.activity.EDSSplashActivity;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFLocationDAO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 1: from the launcher to the main page. */
@RunWith(RobolectricTestRunner.class)
public class EDSStartTest {

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost(0);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void loggedOutStartEndsAtHomeWithLocationsStored() throws Exception {
        assertEquals(EDSHomeActivity.class, host.launch().getClass());
        // The splash is always the first screen and is expected to be finishing once it has handed
        // over.
        assertEquals(EDSSplashActivity.class, host.screens.get(0).getClass());
        assertTrue(host.screens.get(0).isFinishing());
        // The start's sync stored all three of the server's locations.
        assertEquals(3, new SFLocationDAO(host.app).getAllLocations().size());
    }

    @Test
    public void loggedInStartEndsAtMenu() throws Exception {
        host.login();
        // The menu then opens the newly stored in-app message on top (job 7).
        assertEquals(EDSMessageActivity.class, host.launch().getClass());
        assertEquals(EDSMenuActivity.class, host.screens.get(1).getClass());
    }

    @Test
    public void syncErrorShowsTheErrorDialogOnTheSplash() throws Exception {
        // Stopping the host before launching makes the splash's sync fail, so the splash stays on
        // top showing the error dialog.
        host.stop();
        assertEquals(EDSSplashActivity.class, host.launch().getClass());
        assertEquals("The server could not be reached. Please try again.", AppHost.dialogMessage());
    }
}
