/*
 * Tests the logged-in menu: its drawer items, the in-app message shown above it, and the club card
 * with its credit, deals, carousel and My ID screen. setUp logs the host in before each test, so a
 * launch passes through the menu and ends on the message screen, with the menu kept at screens
 * index 1. The click helper presses a view and then waits until no loader dialog is showing, so
 * each assertion sees the screen after its request has completed. text reads a TextView's current
 * text.
 */
package com.lanmezo.ed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lanmezo.ed.android.R;
import com.lanmezo.ed.ui.activity.EDSMenuActivity;
import com.lanmezo.ed.ui.activity.EDSMyIDActivity;
import com.lanmezo.ed.ui.activity.EDSTutorialActivity;
import com.lanmezo.ed.ui.fragment.EDSAccountFragment;
import com.lanmezo.ed.ui.fragment.EDSContactUsFragment;
import com.lanmezo.ed.ui.fragment.EDSLocationFragment;
import com.lanmezo.ed.ui.fragment.EDSMenuCardFragment;
import com.lanmezo.ed.ui.fragment.EDSWebFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Jobs 7 and 8: the menu drawer with the in-app message, and the club card. */
@RunWith(RobolectricTestRunner.class)
public class EDSMenuActivityTest {

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost(0);
        // Logging in before any launch makes the start route to the menu rather than to home.
        host.login();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** Clicks, then waits as the user would while the loader covers the screen. */
    static void click(Activity activity, int id) throws Exception {
        // The wait ends once the latest dialog is gone, hidden, or has no loaderView, so a result
        // dialog such as the credit message also ends it.
        activity.findViewById(id).performClick();
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()
                || ShadowDialog.getLatestDialog().findViewById(R.id.loaderView) == null);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void drawerOpensEachItemAndTheMessageShowsOnce() throws Exception {
        // launch returns the topmost screen, the message, while the menu is the screen beneath it.
        Activity message = host.launch();
        Activity menu = host.screens.get(1);
        assertEquals("Welcome to the club!", text(message, R.id.txtInAppMessageTitle));
        click(message, R.id.btnInAppMessage);
        // getNextStartedActivity pops the next intent the message screen started, whose "url"
        // extra holds the club page.
        assertEquals("https://restaurant.example/club", shadowOf(message).getNextStartedActivity().getStringExtra("url"));
        click(message, R.id.btnInAppMessageClose);
        assertTrue(message.isFinishing());

        // The three arrays run in parallel: for index i, the item clicked, the title expected and
        // the fragment class expected in R.id.content; OUR FOOD and OUR TERMS both use
        // EDSWebFragment.
        int[] items = {R.id.llLocation, R.id.llMenu, R.id.llProfile, R.id.llContact, R.id.llTerm, R.id.llCard};
        String[] titles = {"LOCATIONS", "OUR FOOD", "PROFILE", "CONTACT US", "OUR TERMS", "SAMPLE CLUB CARD"};
        Class<?>[] contents = {EDSLocationFragment.class, EDSWebFragment.class, EDSAccountFragment.class,
                EDSContactUsFragment.class, EDSWebFragment.class, EDSMenuCardFragment.class};
        for (int i = 0; i < items.length; i++) {
            click(menu, items[i]);
            assertEquals(titles[i], text(menu, R.id.txtTitle));
            assertEquals(contents[i], ((AppCompatActivity) menu).getSupportFragmentManager().findFragmentById(R.id.content).getClass());
        }
        // This item starts EDSTutorialActivity as a separate screen instead of swapping a
        // fragment.
        click(menu, R.id.llWork);
        assertEquals(EDSTutorialActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

        // The next start stores the same message, so it is not shown again.
        assertEquals(EDSMenuActivity.class, host.launch().getClass());
    }

    @Test
    public void cardShowsCreditRefreshesOpensDealsAndMyId() throws Exception {
        host.launch();
        Activity menu = host.screens.get(1);
        // "£4.50" is the stored balance of 4.5 as text; the carousel has three pages.
        assertEquals("£4.50", text(menu, R.id.tv_credit_balance));
        assertEquals("000001", text(menu, R.id.tv_membership_id));
        assertEquals(3, ((ViewPager) menu.findViewById(R.id.vp_carousel)).getAdapter().getCount());

        ((TextView) menu.findViewById(R.id.tv_credit_balance)).setText("");
        // The balance is blanked first, so seeing "£4.50" again afterwards shows the refresh
        // rewrote it.
        click(menu, R.id.btnCardUpdate);
        // The click helper's wait ends on this dialog because it has no loader view.
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("Your credit is up-to-date!", ((TextView) done.findViewById(android.R.id.message)).getText().toString());
        assertEquals("£4.50", text(menu, R.id.tv_credit_balance));
        done.dismiss();

        RecyclerView deals = menu.findViewById(R.id.recyclerView);
        // The second deal row opens a web screen whose "url" extra names its news page.
        deals.getChildAt(1).performClick();
        assertEquals("https://restaurant.example/news/new-diner", shadowOf(menu).getNextStartedActivity().getStringExtra("url"));

        click(menu, R.id.btnCardMyId);
        // My ID opens its own screen showing the same membership id as the card.
        Activity myId = host.follow(menu);
        assertEquals(EDSMyIDActivity.class, myId.getClass());
        assertEquals("000001", text(myId, R.id.txtUserId));
        click(myId, R.id.txtClose);
        assertTrue(myId.isFinishing());

        // The carousel's auto-advance must stop with the card's view, not move a pager no longer there.
        click(menu, R.id.llContact);
        // idleFor advances the main looper's clock six seconds, running any delayed step; no
        // assertion follows, so the test fails only if such a step throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
    }
}
