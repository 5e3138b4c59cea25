/*
 * Opens home's Our Food tile and checks the web screen's title and the URL its WebView was last
 * asked to load.
 */
package com.lanmezo.ed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import com.lanmezo.ed.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 12: a web page under its title, here home's "Our Food" tile. */
@RunWith(RobolectricTestRunner.class)
public class EDSWebActivityTest {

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
    public void foodTileShowsItsPageUnderItsTitle() throws Exception {
        Activity home = host.launch();
        home.findViewById(R.id.frmFood).performClick();
        Activity web = host.follow(home);
        assertEquals("Our Food", ((TextView) web.findViewById(R.id.txtTitle)).getText().toString());
        // Robolectric's WebView shadow records the URL last passed to loadUrl, which is read here.
        assertEquals("https://restaurant.example/menus/main-menu", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
