/*
 * Exercises the contact form inside the menu activity after the same login and launch as the
 * account tests. pick opens a list dialog, checks its title and taps a row; send types a comment,
 * clicks send and reads then dismisses the dialog shown. One test checks that a full send resets
 * every field to its prompt text; the other walks the validation messages in the order the form
 * raises them.
 */
package com.lanmezo.ed;

import static com.lanmezo.ed.EDSMenuActivityTest.click;
import static com.lanmezo.ed.EDSMenuActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import com.lanmezo.ed.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 10: contact us. */
@RunWith(RobolectricTestRunner.class)
public class EDSContactUsFragmentTest {

    private AppHost host;
    private Activity menu;

    @Before
    public void setUp() throws Exception {
        host = new AppHost(0);
        host.login();
        host.launch();
        menu = host.screens.get(1);
        // The contact form shows inside the menu activity, so every field below is looked up on
        // it.
        click(menu, R.id.llContact);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** Opens a list dialog, checks its title and picks a row. */
    private void pick(int field, String title, int row) throws Exception {
        click(menu, field);
        Dialog list = ShadowDialog.getLatestDialog();
        assertEquals(title, ((TextView) list.findViewById(R.id.txtDialogListTitulo)).getText().toString());
        // Tapping the row through the list's shadow fires the item listener as a real tap would;
        // the idle runs what it posts before the field is read.
        shadowOf((ListView) list.findViewById(R.id.lvDialogList)).performItemClick(row);
        AppHost.idle();
    }

    /** Sends the form with the comment; answers the message of the dialog shown, closing it. */
    private String send(String comment) throws Exception {
        ((TextView) menu.findViewById(R.id.edtContactUsComment)).setText(comment);
        click(menu, R.id.btnContactUsSend);
        Dialog dialog = ShadowDialog.getLatestDialog();
        String shown = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        // Dismissed rather than confirmed, so no button listener runs; send therefore works the
        // same for error and success dialogs.
        dialog.dismiss();
        return shown;
    }

    @Test
    public void messageSendsThenTheFormResets() throws Exception {
        pick(R.id.txtContactUsAbout, "What's your feedback about?", 1);
        assertEquals("Customer experience", text(menu, R.id.txtContactUsAbout));
        pick(R.id.txtContactUsVisit, "Which diner is it related to?", 0);
        assertEquals("Example Diner Market Square", text(menu, R.id.txtContactUsVisit));
        assertEquals("It's great to hear from you. We'll get back to you soon.", send("Great burgers"));
        assertEquals("Tap to choose...", text(menu, R.id.txtContactUsAbout));
        assertEquals("Tap to choose...", text(menu, R.id.txtContactUsVisit));
        assertEquals("", text(menu, R.id.edtContactUsComment));
    }

    @Test
    public void checksShowTheirMessages() throws Exception {
        assertEquals("Please fill in all fields", send(""));
        // A comment alone still fails, since neither topic nor diner has been picked.
        assertEquals("Please fill in all fields", send("Great burgers"));
        pick(R.id.txtContactUsAbout, "What's your feedback about?", 0);
        // With only a topic picked, the missing diner gets its own message.
        assertEquals("Please select a location", send("Great burgers"));
        pick(R.id.txtContactUsVisit, "Which diner is it related to?", 2);
        // " abc " is five characters counting the spaces yet fails the length check, so the
        // comment is trimmed before it is measured.
        assertEquals("Message should have at least 5 characteres", send(" abc "));
    }
}
