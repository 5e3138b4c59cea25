/*
 * Exercises the account manager's calls against the club server provided by ServerTestBase,
 * checking both what each callback receives and what gets stored locally. Every call goes through
 * call(...), which returns a Calls holding the finish count, the results and any error; login()
 * from the base opens a session first where a test needs one. loginWithPlan writes a plan and its
 * card straight into the database so that stamp updates have a row to update.
 */
package com.lanmezo.sfnetworkinglib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.lanmezo.sfnetworkinglib.logic.datasource.SFAlohaRewardDAO;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFBannerDAO;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFDatabaseHelper;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFStandingsDAO;
import com.lanmezo.sfnetworkinglib.logic.models.SFFeedbackOption;
import com.lanmezo.sfnetworkinglib.logic.models.SFSession;
import com.lanmezo.sfnetworkinglib.logic.models.SFUser;
import com.lanmezo.sfnetworkinglib.logic.models.SFUserProfile;
import com.lanmezo.sfnetworkinglib.logic.utils.SFSessionUtils;

import org.junit.Test;

import java.util.List;

public class SFAccountManagerTest extends ServerTestBase {

    /**
     * Id of the plan row that loginWithPlan inserts; PLAN + 1 has no row.
     */
    private static final int PLAN = 5;

    @Test
    public void loginChainStoresSessionUserAndClubData() throws Exception {
        login();
        SFSession session = SFSessionUtils.getSession(context);
        assertEquals("1", session.getUserId());
        // The card number is expected to be six or more digits.
        assertTrue(session.getAlohaCardNumber().matches("\\d{6,}"));
        SFUser user = SFSessionUtils.getUser(context);
        assertEquals(EMAIL, user.getEmail());
        assertEquals("Android", user.getPlatform());
        // The login chain also stores tiers, promotions, banners, the message flag, the standing
        // and the rewards.
        assertEquals(3, count(SFDatabaseHelper.TABLE_TIERS));
        assertEquals(1, count(SFDatabaseHelper.TABLE_PROMOTIONS));
        assertEquals(2, new SFBannerDAO(context).getAllBanners().size());
        assertTrue(SFSessionUtils.getInAppMessage(context));
        // A delta of 0 requires the balance to be exactly 4.5.
        assertEquals(4.5, new SFStandingsDAO(context).getStandings().getCurrentBalance(), 0);
        assertEquals("Free burger", new SFAlohaRewardDAO(context).getAllAlohaReward().get(2).getDescription());
    }

    @Test
    public void signUpOpensSessionWithNewCard() throws Exception {
        // A new member gets user id "2" because the server already holds member "1".
        Calls calls = call(c -> manager.signUpWithEmail(c, "sam@example.com", "secret2", "Sam New", "Sam", "New",
                "1995-01-02", "unknown", "GB", "Food", "English"));
        assertEquals(1, calls.finished);
        assertEquals("2", SFSessionUtils.getSession(context).getUserId());
        assertTrue(SFSessionUtils.getSession(context).getAlohaCardNumber().matches("\\d{6,}"));
        assertEquals("sam@example.com", SFSessionUtils.getUser(context).getEmail());
        assertNotNull(new SFStandingsDAO(context).getStandings());
    }

    @Test
    public void refreshPlansStoresStandingAndRewards() throws Exception {
        login();
        // The standing and rewards are deleted first, so finding them afterwards proves the
        // refresh wrote them.
        new SFStandingsDAO(context).deleteStandings();
        new SFAlohaRewardDAO(context).deleteAlohaRewards();
        assertEquals(1, call(c -> manager.refreshUserPlansWithSuccess(c)).finished);
        assertEquals(4.5, new SFStandingsDAO(context).getStandings().getCurrentBalance(), 0);
        assertEquals(3, new SFAlohaRewardDAO(context).getAllAlohaReward().size());
    }

    @Test
    public void updatedUserIsReadBackByGetUser() throws Exception {
        login();
        // result[0] holds the user and result[1] the profile.
        Calls got = call(c -> manager.getUserDataWithSuccess(c));
        assertEquals("Alex", ((SFUser) got.result[0]).getName());
        assertEquals("1990-05-17", ((SFUserProfile) got.result[1]).getBirthday());
        // Several arguments are passed as null; the read-back only checks the name, last name,
        // email and birthday.
        assertEquals(1, call(c -> manager.updateUserDataWithEmail(c, null, "Jo", "Doe", "jo@example.com", "1991-02-03",
                null, null, null, null)).finished);
        got = call(c -> manager.getUserDataWithSuccess(c));
        SFUser user = (SFUser) got.result[0];
        assertEquals("Jo Doe jo@example.com", user.getName() + " " + user.getLastName() + " " + user.getEmail());
        assertEquals("1991-02-03", ((SFUserProfile) got.result[1]).getBirthday());
    }

    @Test
    public void changedPasswordLogsIn() throws Exception {
        login();
        // After the change, logging in with the new password finishes once.
        assertEquals(1, call(c -> manager.changePasswordWithCurrentPassword(c, PASSWORD, "newsecret")).finished);
        assertEquals(1, call(c -> manager.loginWithEmail(c, EMAIL, "newsecret")).finished);
    }

    @Test
    public void vouchersAndGiftedStamps() throws Exception {
        loginWithPlan();
        // Branch 12 adds one bonus stamp to every update; the card holds 10.
        assertEquals("3 0 false 3 1", credit(2, 12).result[1]);
        assertEquals("10 1 true 0 0", credit(6, 12).result[1]);
        assertEquals("11 1 false 1 0", credit(1, 11).result[1]);
        // No plan stored under the id: the update still ends, in an error.
        assertNotNull(call(c -> manager.updateUserCreditOfUserPlanIndex(c, PLAN + 1, 1, "", false, 9, 1, 11)).error);
    }

    @Test
    public void feedbackOptions() throws Exception {
        login();
        // Four options come back for 1, the first named "Food".
        List<?> options = (List<?>) call(c -> manager.getFeedbackProperties(c, 1)).result[0];
        assertEquals(4, options.size());
        assertEquals("Food", ((SFFeedbackOption) options.get(0)).getName());
    }

    @Test
    public void sendFeedbackOnStamp() throws Exception {
        loginWithPlan();
        // result[0] of a stamp update is the stamp id, which sendFeedback then refers to.
        int stampId = (int) credit(2, 11).result[0];
        assertEquals(1, call(c -> manager.sendFeedback(c, 1, 11, stampId, 5, "Great shakes", "Food")).finished);
    }

    @Test
    public void wrongPasswordUnknownEmailAndStampAnswerServerErrors() throws Exception {
        // Server errors reach the callback as the error's message text.
        assertEquals("The password is not correct.", call(c -> manager.loginWithEmail(c, EMAIL, "wrong1")).error.getMessage());
        assertEquals("There is no member with this email address.", call(c -> manager.loginWithEmail(c, "nobody@example.com", PASSWORD)).error.getMessage());
        assertEquals("There is no member with this email address.", call(c -> manager.forgotPasswordForEmail(c, "nobody@example.com")).error.getMessage());
        login();
        Calls calls = call(c -> manager.changePasswordWithCurrentPassword(c, "wrong1", "newsecret"));
        assertEquals("The current password is not correct.", calls.error.getMessage());
        // On error the finish count stays at 0, so the two outcomes exclude each other.
        assertEquals(0, calls.finished);
        // Stamp 99 was never created, so the server finds no visit to attach the feedback to.
        assertEquals("There is no visit to give feedback on.", call(c -> manager.sendFeedback(c, 1, 11, 99, 5, "?", "Food")).error.getMessage());
    }

    /** Logs in and stores a plan holding no stamps, with a card of 10. */
    private void loginWithPlan() throws Exception {
        login();
        // The rows are written through SQLiteDatabase directly and the database is closed once
        // both are inserted.
        SQLiteDatabase db = new SFDatabaseHelper(context).getWritableDatabase();
        ContentValues plan = new ContentValues();
        plan.put("id", PLAN);
        plan.put("current_stamps", 0);
        db.insert(SFDatabaseHelper.TABLE_PLANS, null, plan);
        ContentValues card = new ContentValues();
        // Card id 9 matches the card id that credit passes to each update.
        card.put("id", 9);
        card.put("plan_id", PLAN);
        card.put("stamps_required", 10);
        db.insert(SFDatabaseHelper.TABLE_CARDS, null, card);
        db.close();
    }

    private Calls credit(int stamps, int branchId) throws Exception {
        Calls calls = call(c -> manager.updateUserCreditOfUserPlanIndex(c, PLAN, stamps, "", false, 9, 1, branchId));
        // Asserting no error here means every figure compared in the stamp tests comes from a
        // successful update.
        assertNull(calls.error);
        return calls;
    }
}
