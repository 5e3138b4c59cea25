/*
 * Drives the account section of the menu activity end to end against the test server: each test
 * builds an AppHost on a free port, logs the seeded member in, launches the app and taps the
 * profile entry. The tests then check the profile form, the change-password screen and log out
 * through the texts and dialogs they show. The submit helper fills a row of fields, clicks a
 * button, then reads and confirms the latest alert dialog, so every check returns its dialog
 * message as a string. Log out is judged by the intent it starts and by the stored session,
 * standings, rewards and banners afterwards.
 */
package com.lanmezo.ed;

import static com.lanmezo.ed.EDSMenuActivityTest.click;
import static com.lanmezo.ed.EDSMenuActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.lanmezo.ed.android.R;
import com.lanmezo.ed.ui.activity.EDSHomeActivity;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFAlohaRewardDAO;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFBannerDAO;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFStandingsDAO;
import com.lanmezo.sfnetworkinglib.logic.utils.SFSessionUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 9: the profile, change password and log out. */
@RunWith(RobolectricTestRunner.class)
public class EDSAccountFragmentTest {

    private AppHost host;
    private Activity menu;

    @Before
    public void setUp() throws Exception {
        host = new AppHost(0);
        // Logging in before launch means the session already exists when the first activity is
        // created.
        host.login();
        host.launch();
        // screens lists the activities launch brought up, in order; the second one holds the
        // profile, contact and password controls used below.
        menu = host.screens.get(1);
        click(menu, R.id.llProfile);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** Fills the fields, clicks, and answers the message of the dialog shown, which it closes. */
    private static String submit(Activity activity, int button, int[] fields, String... values) throws Exception {
        // fields and values pair by index; values needs at least fields.length entries or the loop
        // throws.
        for (int i = 0; i < fields.length; i++) {
            ((TextView) activity.findViewById(fields[i])).setText(values[i]);
        }
        click(activity, button);
        // The dialog is read straight after the click with no wait, so this relies on the click
        // showing its dialog at once; the cast expects an AlertDialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        // Pressing OK runs the button's listener rather than a plain dismiss; the idle lets any
        // work it posts on the main looper run before the next step.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        return message;
    }

    /**
     * Order matches the values passed to submit: first name, last name, email.
     */
    private static final int[] PROFILE = {R.id.edtProfileFirstName, R.id.edtProfileLastName, R.id.edtProfileEmail};
    /**
     * Order is current, new, confirm, the same as the columns of the cases table below.
     */
    private static final int[] PASSWORDS = {R.id.txtCurrentPass, R.id.txtNewPass, R.id.txtConfirmPass};

    private Activity openChangePassword() throws Exception {
        // follow waits for the activity this button started and brings it up, returning the
        // change-password screen.
        click(menu, R.id.btnChangePassword);
        return host.follow(menu);
    }

    @Test
    public void profileLoadsSavesChangesPasswordAndLogsOut() throws Exception {
        assertEquals("Alex", text(menu, R.id.edtProfileFirstName));
        assertEquals("17/05/1990", text(menu, R.id.edtProfileBirthday));
        assertEquals("Your profile has been updated successfully.",
                submit(menu, R.id.btnProfileSave, PROFILE, "Alexa", "Member", "member@example.com"));
        // Reopening the section reloads the form, so the new first name shows it was saved while
        // the birthday, never submitted, keeps its value.
        click(menu, R.id.llProfile);
        assertEquals("Alexa", text(menu, R.id.edtProfileFirstName));
        assertEquals("17/05/1990", text(menu, R.id.edtProfileBirthday));

        Activity password = openChangePassword();
        assertEquals("The new password has been assigned.",
                submit(password, R.id.btnChangePassword, PASSWORDS, "secret1", "secret2", "secret2"));
        // A successful change closes the password screen.
        assertTrue(password.isFinishing());

        click(menu, R.id.btnProfileLogOut);
        Intent home = shadowOf(menu).getNextStartedActivity();
        assertEquals(EDSHomeActivity.class.getName(), home.getComponent().getClassName());
        // assertEquals on the flags means exactly these two are set and no other.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
        // After log out the stored user id reads as an empty string, not null, and the standings,
        // rewards and banners stores are empty.
        assertEquals("", SFSessionUtils.getSession(host.app).getUserId());
        assertNull(new SFStandingsDAO(host.app).getStandings());
        assertEquals(0, new SFAlohaRewardDAO(host.app).getAllAlohaReward().size());
        assertEquals(0, new SFBannerDAO(host.app).getAllBanners().size());
    }

    @Test
    public void profileChecksShowTheirMessages() throws Exception {
        // All-empty fields hit the first check; each later case fills the earlier fields correctly
        // so only one rule fails, such as "A" with its single character.
        assertEquals("Please fill in all fields", submit(menu, R.id.btnProfileSave, PROFILE, "", "", ""));
        assertEquals("Please use at least 2 character to describe your first name",
                submit(menu, R.id.btnProfileSave, PROFILE, "A", "Member", "member@example.com"));
        assertEquals("Please use at least 2 character to describe your last name",
                submit(menu, R.id.btnProfileSave, PROFILE, "Alex", "M", "member@example.com"));
        assertEquals("Please fill in a valid email address",
                submit(menu, R.id.btnProfileSave, PROFILE, "Alex", "Member", "member@"));
    }

    @Test
    public void changePasswordChecksShowTheirMessages() throws Exception {
        Activity password = openChangePassword();
        // Each row holds current, new and confirm passwords, then the expected message. Rows three
        // and four also mismatch, so their length messages show length is checked before the
        // match. "wrong1" passes every local rule (six characters, new equals confirm), so its
        // message comes from checking the current password.
        String[][] cases = {
                {"", "", "", "Please fill in all fields"},
                {"abc", "secret2", "secret2", "Password should have at least 5 characteres"},
                {"secret1", "abc", "secret2", "New password should have at least 5 characteres"},
                {"secret1", "secret2", "abc", "Confirm password should have at least 5 characteres"},
                {"secret1", "secret2", "secret3", "New password doesn't match, please type again to confirm"},
                {"wrong1", "secret2", "secret2", "The current password is not correct."}};
        for (String[] c : cases) {
            assertEquals(c[3], submit(password, R.id.btnChangePassword, PASSWORDS, c[0], c[1], c[2]));
        }
        // No failing row closes the screen, unlike the successful change in the first test.
        assertFalse(password.isFinishing());
    }
}
