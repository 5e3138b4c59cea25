package com.lanmezo.ed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanmezo.ed.ui.activity.EDSHomeActivity;
import com.lanmezo.ed.ui.activity.EDSMenuActivity;
import com.lanmezo.ed.ui.activity.EDSMessageActivity;
import com.lanmezo.ed.ui.activity.EDSSplashActivity;
import com.lanmezo.sfnetworkinglib.logic.SFAccountManager;
import com.lanmezo.sfnetworkinglib.logic.callbacks.SFRequestCallback;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFLocationDAO;
import com.lanmezo.sfnetworkinglib.logic.models.SFError;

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
        assertEquals(EDSSplashActivity.class, host.screens.get(0).getClass());
        assertTrue(host.screens.get(0).isFinishing());
        assertEquals(3, new SFLocationDAO(host.app).getAllLocations().size());
    }

    @Test
    public void loggedInStartEndsAtMenu() throws Exception {
        final boolean[] done = new boolean[1];
        SFAccountManager.getInstance().loginWithEmail(new SFRequestCallback() {
            @Override public void onStarted() { }
            @Override public void onFinished() { done[0] = true; }
            @Override public void onError(SFError e) { }
        }, "member@example.com", "secret1");
        assertTrue(AppHost.waitFor(() -> done[0]));
        // The menu then opens the newly stored in-app message on top (job 7).
        assertEquals(EDSMessageActivity.class, host.launch().getClass());
        assertEquals(EDSMenuActivity.class, host.screens.get(1).getClass());
    }
}
