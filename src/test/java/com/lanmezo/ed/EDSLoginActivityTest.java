/*
 * Drives the login and password-recovery screens under Robolectric with a fresh AppHost per test,
 * checking the screens started, the dialog messages shown and the stored session. The login helper
 * fills both fields, clicks the button and returns the message of the dialog that follows, so one
 * test can make several attempts in a row on the same screen. Successful paths are checked by
 * following the host to the next screen and reading the session's user id.
 */
package com.lanmezo.ed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.lanmezo.ed.android.R;
import com.lanmezo.ed.ui.activity.EDSClubActivity;
import com.lanmezo.ed.ui.activity.EDSLoginActivity;
import com.lanmezo.ed.ui.activity.EDSMenuActivity;
import com.lanmezo.ed.ui.activity.EDSRecoveryPasswordActivity;
import com.lanmezo.sfnetworkinglib.logic.utils.SFSessionUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 5 (log in) and job 6 (forgot password, from the login screen's recover link). */
@RunWith(RobolectricTestRunner.class)
public class EDSLoginActivityTest {

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        // A new host for each test means no session or screens carry over from another test.
        host = new AppHost(0);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * setText replaces the field's whole text, so a second attempt on the same screen overwrites
     * the first attempt's input.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Returns whatever message the resulting dialog shows, which the caller compares with a
     * validation text or with the server's error text.
     */
    private String login(Activity login, String email, String password) throws Exception {
        type(login, R.id.edtLoginEmail, email);
        type(login, R.id.edtLoginPassword, password);
        login.findViewById(R.id.btnLogin).performClick();
        return AppHost.dialogMessage();
    }

    @Test
    public void logInFromClubOpensMenuWithClearedBackStack() throws Exception {
        Activity club = host.start(new Intent(host.app, EDSClubActivity.class));
        club.findViewById(R.id.btnLogin).performClick();
        Activity login = host.follow(club);
        assertEquals(EDSLoginActivity.class, login.getClass());
        // The email is padded with spaces, yet the test expects the login to succeed and store
        // user "1".
        type(login, R.id.edtLoginEmail, " member@example.com ");
        type(login, R.id.edtLoginPassword, "secret1");
        login.findViewById(R.id.btnLogin).performClick();
        // The menu sits at index 2 of the host's screens because the club screen and the login
        // screen were reached before it.
        host.follow(login);
        assertEquals(EDSMenuActivity.class, host.screens.get(2).getClass());
        // ANDing the intent's flags with this mask ignores any other flags, and the equality
        // demands that both bits be set.
        int clear = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(clear, host.screens.get(2).getIntent().getFlags() & clear);
        assertTrue(login.isFinishing());
        assertEquals("1", SFSessionUtils.getSession(host.app).getUserId());
    }

    @Test
    public void logInChecksFieldsAndShowsServerError() throws Exception {
        Activity login = host.start(new Intent(host.app, EDSLoginActivity.class));
        // The four attempts step through the checks in turn, ending at the server's answer for a
        // wrong password.
        assertEquals("Please fill in all fields", login(login, "member", "abc"));
        assertEquals("Please fill in a valid email address", login(login, "member", "secret1"));
        // " abcd " is six characters with its spaces, yet the length message is expected.
        assertEquals("Password should have at least 5 characteres", login(login, "member@example.com", " abcd "));
        assertEquals("The password is not correct.", login(login, "member@example.com", "secret2"));
        // None of the failed attempts stores a user id.
        assertEquals("", SFSessionUtils.getSession(host.app).getUserId());
    }

    @Test
    public void recoverLinkSendsResetEmailAndClosesOnOk() throws Exception {
        Activity login = host.start(new Intent(host.app, EDSLoginActivity.class));
        login.findViewById(R.id.recover).performClick();
        Activity recovery = host.follow(login);
        assertEquals(EDSRecoveryPasswordActivity.class, recovery.getClass());
        type(recovery, R.id.edtRecoveryEmail, "member@example.com");
        recovery.findViewById(R.id.btnRecoverySend).performClick();
        // The result of waitFor is asserted, so the test fails if the wait ends without an
        // AlertDialog showing.
        assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
        AlertDialog sent = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("We have sent you an email with the steps to reset your password.",
                ((TextView) sent.findViewById(android.R.id.message)).getText().toString());
        sent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The finishing check runs only after the host idles, once the OK click has been handled.
        AppHost.idle();
        assertTrue(recovery.isFinishing());
    }

    @Test
    public void recoveryChecksEmailAndShowsServerError() throws Exception {
        Activity recovery = host.start(new Intent(host.app, EDSRecoveryPasswordActivity.class));
        // "nobody" has no address form, so this attempt is rejected on the screen itself.
        type(recovery, R.id.edtRecoveryEmail, "nobody");
        recovery.findViewById(R.id.btnRecoverySend).performClick();
        assertEquals("Please fill in a valid email address", AppHost.dialogMessage());
        type(recovery, R.id.edtRecoveryEmail, "nobody@example.com");
        AppHost.idle();
        recovery.findViewById(R.id.btnRecoverySend).performClick();
        // The server's error is shown as it stands, and the screen stays open so the user can
        // retry.
        assertEquals("There is no member with this email address.", AppHost.dialogMessage());
        assertFalse(recovery.isFinishing());
    }
}
