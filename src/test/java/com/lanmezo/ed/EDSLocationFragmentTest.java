package com.lanmezo.ed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanmezo.ed.android.R;
import com.lanmezo.ed.ui.activity.EDSDetailDinerActivity;
import com.lanmezo.ed.ui.adapter.EDSDinerAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** Job 11, the list: home's locations tile lists each location with name, image and distance; a tap opens it. */
@RunWith(RobolectricTestRunner.class)
public class EDSLocationFragmentTest {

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
    public void homeTileListsLocationsAndOpensOne() throws Exception {
        Activity home = host.launch();
        home.findViewById(R.id.frmDiner).performClick();
        Activity diner = host.follow(home);
        RecyclerView list = diner.findViewById(R.id.rvLocations);
        assertEquals(3, list.getChildCount());
        String[] names = {"Example Diner Riverside", "Example Diner Market Square", "Example Diner Station Road"};
        // Miles from the device's location in AppHost.
        String[] distances = {"1.6m away", "2.3m away", "46.9m away"};
        for (int i = 0; i < 3; i++) {
            assertEquals(names[i], text(list, i, R.id.txtTitle));
            assertEquals(distances[i], text(list, i, R.id.txtDistance));
        }
        // The first two images come from the server once a frame is drawn (the clock must move);
        // the third location has none.
        AppHost.waitFor(() -> image(list, 0) != null && image(list, 1) != null);
        assertNotNull(image(list, 0));
        assertNotNull(image(list, 1));
        assertNull(image(list, 2));
        // A row's holder bound again to the location with no image drops the image it showed.
        ((EDSDinerAdapter) list.getAdapter()).onBindViewHolder(list.getChildViewHolder(list.getChildAt(0)), 2);
        assertNull(image(list, 0));

        list.getChildAt(1).performClick();
        Activity detail = host.follow(diner);
        assertEquals(EDSDetailDinerActivity.class, detail.getClass());
        assertEquals(names[1], ((TextView) detail.findViewById(R.id.txtTitle)).getText().toString());
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    private static Drawable image(RecyclerView list, int row) {
        return ((ImageView) list.getChildAt(row).findViewById(R.id.imgLocation)).getDrawable();
    }
}
