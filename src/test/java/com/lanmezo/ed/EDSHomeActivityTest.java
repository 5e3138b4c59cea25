/*
 * Checks the home tiles and the club screen's buttons by the intents they start, without logging
 * in. The local click taps a view, runs the main looper and returns the next started intent
 * without starting it, so most checks look only at components and extras. Only the news page and
 * the club's follow-on screens are actually brought up through AppHost.start.
 */
package com.lanmezo.ed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lanmezo.ed.android.R;
import com.lanmezo.ed.ui.activity.EDSClubActivity;
import com.lanmezo.ed.ui.activity.EDSDinerActivity;
import com.lanmezo.ed.ui.activity.EDSHomeActivity;
import com.lanmezo.ed.ui.activity.EDSLoginActivity;
import com.lanmezo.ed.ui.activity.EDSSignUpActivity;
import com.lanmezo.ed.ui.activity.EDSTutorialActivity;
import com.lanmezo.ed.ui.activity.EDSWebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 2 (home tiles) and job 3 (club). */
@RunWith(RobolectricTestRunner.class)
public class EDSHomeActivityTest {

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost(0);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        AppHost.idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void homeTilesOpenClubLocationsAndWebPages() throws Exception {
        // With no login, the launch chain stops at the home screen, as the class check confirms.
        Activity home = host.launch();
        assertEquals(EDSHomeActivity.class, home.getClass());
        assertEquals(EDSClubActivity.class.getName(), click(home, R.id.frmClub).getComponent().getClassName());
        assertEquals(EDSDinerActivity.class.getName(), click(home, R.id.frmDiner).getComponent().getClassName());
        // Food and news both open the shared web screen, told apart only by their title and url
        // extras.
        Intent food = click(home, R.id.frmFood);
        assertEquals(EDSWebActivity.class.getName(), food.getComponent().getClassName());
        assertEquals("Our Food", food.getStringExtra("title"));
        assertEquals("https://restaurant.example/menus/main-menu", food.getStringExtra("url"));
        Intent news = click(home, R.id.frmNews);
        assertEquals("News & Updates", news.getStringExtra("title"));
        // Only the news type in the query is pinned; the rest of the URL is left unchecked.
        assertTrue(news.getStringExtra("url").contains("type=news"));
        assertEquals(EDSWebActivity.class, host.start(news).getClass());
    }

    @Test
    public void clubNewMemberShowsTutorialOverSignUpAndLogInOpensLogin() throws Exception {
        Activity club = host.start(new Intent(host.app, EDSClubActivity.class));
        // One tap starts two intents: click takes the first, the tutorial, and the next call takes
        // sign-up.
        Intent tutorial = click(club, R.id.btnNew);
        Activity signUp = host.start(shadowOf(club).getNextStartedActivity());
        assertEquals(EDSSignUpActivity.class, signUp.getClass());
        // Bringing sign-up up before the tutorial leaves the tutorial as the last screen started,
        // the one on top.
        Activity top = host.start(tutorial);
        assertEquals(EDSTutorialActivity.class, top.getClass());
        click(top, R.id.btnTutorialClose);
        // Closing the tutorial finishes that activity.
        assertTrue(top.isFinishing());
        assertEquals(EDSLoginActivity.class, host.start(click(club, R.id.btnLogin)).getClass());
    }
}
