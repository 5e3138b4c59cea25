/*
 * Checks the push hooks without a real notification: the host's startup must already have stored a
 * player id, a received and an opened notification are handed to the two handlers, and the opened
 * one must start an activity in a new task. Starting that intent and following it has to land on
 * the home screen.
 */
package com.lanmezo.ed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lanmezo.ed.ui.activity.EDSHomeActivity;
import com.lanmezo.ed.ui.notification.EDSNotificationOpenedHandler;
import com.lanmezo.ed.ui.notification.EDSNotificationReceiverHandler;
import com.lanmezo.sfnetworkinglib.logic.utils.SFSessionUtils;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationOpenResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 13: the app stores its push player id; opening a notification brings the app up at its launcher. */
@RunWith(RobolectricTestRunner.class)
public class EDSNotificationOpenedHandlerTest {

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
    public void openingANotificationStartsTheLauncher() throws Exception {
        // The player id is stored during the host's own setup, before any screen is launched.
        assertFalse(SFSessionUtils.getSignalId(host.app).isEmpty());
        new EDSNotificationReceiverHandler().notificationReceived(new OSNotification());
        new EDSNotificationOpenedHandler().notificationOpened(new OSNotificationOpenResult());
        Intent intent = shadowOf(host.app).getNextStartedActivity();
        // The intent is started from the application rather than from an activity, and Android
        // requires FLAG_ACTIVITY_NEW_TASK for that.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // The started screen is followed once, as from the launcher, which lands on home.
        assertEquals(EDSHomeActivity.class, host.follow(host.start(intent)).getClass());
    }
}
