/*
 * Tests sign-up from the club screen, the form's checks and server error, the sector picker's
 * dialog title, and the existing-card sign-up with its digit fields. The fill helper types the
 * four text fields, optionally picks a birthday and a sector through their dialogs, idles and
 * presses Sign up, so each call is one full attempt on the same screen. Results are read from
 * dialog messages, started intents, the host's screens and the stored user.
 */
package com.lanmezo.ed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.lanmezo.ed.android.R;
import com.lanmezo.ed.ui.activity.EDSCardLoginActivity;
import com.lanmezo.ed.ui.activity.EDSClubActivity;
import com.lanmezo.ed.ui.activity.EDSMenuActivity;
import com.lanmezo.ed.ui.activity.EDSSignUpActivity;
import com.lanmezo.ed.ui.view.SpinnerView;
import com.lanmezo.sfnetworkinglib.logic.models.SFUser;
import com.lanmezo.sfnetworkinglib.logic.utils.SFSessionUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 4: sign up, and the existing-card sign-up. */
@RunWith(RobolectricTestRunner.class)
public class EDSSignUpActivityTest {

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost(0);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** Types the form; with a birthday and a sector picked through their dialogs when asked. */
    private static void fill(Activity signUp, String email, boolean pick) {
        ((EditText) signUp.findViewById(R.id.edtSignupFirstName)).setText("Ann");
        ((EditText) signUp.findViewById(R.id.edtSignupLastName)).setText("Lee");
        ((EditText) signUp.findViewById(R.id.edtSignupEmail)).setText(email);
        ((EditText) signUp.findViewById(R.id.edtSignupPassword)).setText("secret9");
        // DatePicker months start at 0, so updateDate(1990, 4, 17) selects 17 May 1990, which the
        // field shows as "17/05/1990".
        if (pick) {
            signUp.findViewById(R.id.edtSignupBirthday).performClick();
            DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
            date.updateDate(1990, 4, 17);
            date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The sector dialog's row at position 2 is picked, which the test expects to fill in
            // "Health".
            signUp.findViewById(R.id.spnSignupSector).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        }
        AppHost.idle();
        // Sign up is pressed whether or not the pickers were used, so fill(..., false) sends a
        // form without birthday and sector.
        signUp.findViewById(R.id.btnSignup).performClick();
    }

    @Test
    public void signUpFromClubOpensMenuAsTheNewMember() throws Exception {
        Activity club = host.start(new Intent(host.app, EDSClubActivity.class));
        club.findViewById(R.id.btnNew).performClick();
        AppHost.idle();
        // getNextStartedActivity pops one intent per call; the first is discarded, so the second
        // is the sign-up screen's.
        shadowOf(club).getNextStartedActivity();
        Activity signUp = host.start(shadowOf(club).getNextStartedActivity());
        fill(signUp, "ann@example.com", true);
        assertEquals("17/05/1990", ((EditText) signUp.findViewById(R.id.edtSignupBirthday)).getText().toString());
        assertEquals("Health", ((EditText) signUp.findViewById(R.id.spnSignupSector)).getText().toString());
        // Screens run club, sign-up, then the menu at index 2.
        host.follow(signUp);
        assertTrue(host.screens.get(2) instanceof EDSMenuActivity);
        assertTrue(signUp.isFinishing());
        // The stored user carries the email and last name typed into the form.
        SFUser user = SFSessionUtils.getUser(host.app);
        assertEquals("ann@example.com", user.getEmail());
        assertEquals("Lee", user.getLastName());
    }

    @Test
    public void signUpAsksForPickedFieldsAndShowsServerError() throws Exception {
        Activity signUp = host.start(new Intent(host.app, EDSSignUpActivity.class));
        // Without the picked birthday and sector the form is refused, so those fields count as
        // required.
        fill(signUp, "new@example.com", false);
        assertEquals("Please fill in all fields", AppHost.dialogMessage());
        // The same screen is reused; fill overwrites the text fields, and this email is one the
        // server already holds.
        fill(signUp, "member@example.com", true);
        assertEquals("This email address is already registered.", AppHost.dialogMessage());
        // No screen is started after either failed attempt.
        assertNull(shadowOf(signUp).getNextStartedActivity());
    }

    @Test
    public void sectorPickerShowsTheTitleItsLayoutGives() throws Exception {
        Activity signUp = host.start(new Intent(host.app, EDSSignUpActivity.class));
        // The view is built with an attribute set whose alertTitle is "Sector", and the dialog
        // shown on click must carry that title.
        SpinnerView<String> sector = new SpinnerView<>(signUp, Robolectric.buildAttributeSet().addAttribute(R.attr.alertTitle, "Sector").build());
        sector.setEntries(new String[]{"Health"});
        sector.performClick();
        assertEquals("Sector", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.alertTitle)).getText().toString());
    }

    @Test
    public void cardSignUpDigitsPassFocusOnAndNextOpensMenu() throws Exception {
        Activity signUp = host.start(new Intent(host.app, EDSSignUpActivity.class));
        signUp.findViewById(R.id.txtSignupCard).performClick();
        AppHost.idle();
        Activity card = host.start(shadowOf(signUp).getNextStartedActivity());
        assertEquals(EDSCardLoginActivity.class, card.getClass());
        // Six digit fields; the loop types only the first five ("0" to "4") and checks after each
        // that focus moved to the next field.
        int[] digits = {R.id.edtFirst, R.id.edtSecond, R.id.edtThird, R.id.edtFourth, R.id.edtFifth, R.id.edtSixt};
        for (int i = 0; i < 5; i++) {
            ((EditText) card.findViewById(digits[i])).setText(String.valueOf(i));
            assertTrue(card.findViewById(digits[i + 1]).isFocused());
        }
        card.findViewById(R.id.btnNext).performClick();
        AppHost.idle();
        // Only the start is checked: with no member stored, the menu's card page cannot fill in.
        assertEquals(EDSMenuActivity.class.getName(), shadowOf(card).getNextStartedActivity().getComponent().getClassName());
    }
}
