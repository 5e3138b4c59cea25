/*
 * Base for tests that drive the library against a local ClubServer. Before each test a new server
 * is started, which also sets sf.server.url, then the SFAccountManager singleton is cleared and
 * initialised again with the club's app key. After each test the server is stopped. call runs one
 * library request with a Calls recorder and blocks until that recorder sees a finish or an error.
 * Calls implements several callback interfaces, so one recorder serves any request.
 */
package com.lanmezo.sfnetworkinglib;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.DatabaseUtils;

import com.lanmezo.ed.AppHost;
import com.lanmezo.sfnetworkinglib.logic.SFAccountManager;
import com.lanmezo.sfnetworkinglib.logic.callbacks.SFFeedbackOptionCallback;
import com.lanmezo.sfnetworkinglib.logic.callbacks.SFLoyaltyRequestCallback;
import com.lanmezo.sfnetworkinglib.logic.callbacks.SFRequestCallback;
import com.lanmezo.sfnetworkinglib.logic.callbacks.SFUserRequestCallback;
import com.lanmezo.sfnetworkinglib.logic.datasource.SFDatabaseHelper;
import com.lanmezo.sfnetworkinglib.logic.models.SFError;
import com.lanmezo.sfnetworkinglib.logic.models.SFFeedbackOption;
import com.lanmezo.sfnetworkinglib.logic.models.SFUser;
import com.lanmezo.sfnetworkinglib.logic.models.SFUserProfile;
import com.lanmezo.sfnetworkinglib.server.ClubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.function.Consumer;

/** Starts the club's replacement server for each test and inits the library against it. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {
    /**
     * ClubStore accepts only this app key; any other appKey on a known call is answered with
     * errorCode 1.
     */
    static final String APP_KEY = "EDS-LOYALTY-APP-KEY";
    static final String EMAIL = "member@example.com";
    static final String PASSWORD = "secret1";

    ClubServer server;
    Context context;
    SFAccountManager manager;

    @Before
    public void startServer() throws Exception {
        // A new server for each test, so its in-memory store starts from the seed data every time.
        server = ClubServer.start();
        context = RuntimeEnvironment.getApplication();
        // Clears the manager an earlier test in the same JVM left behind, so getInstance returns
        // the one this init makes.
        SFAccountManager.instance = null;
        SFAccountManager.init(context, APP_KEY);
        manager = SFAccountManager.getInstance();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Makes one library call and idles the main looper until it answers. */
    Calls call(Consumer<Calls> request) throws InterruptedException {
        Calls calls = new Calls();
        request.accept(calls);
        // finished is a count, so the wait ends at the first onFinished of any overload; an error
        // ends it too.
        AppHost.waitFor(() -> calls.finished != 0 || calls.error != null);
        assertTrue("started", calls.started);
        return calls;
    }

    /** Logs the seeded member in (the whole login chain). */
    void login() throws InterruptedException {
        Calls calls = call(c -> manager.loginWithEmail(c, EMAIL, PASSWORD));
        // Exactly one finish and no error; a second onFinished would fail this too.
        assertTrue(calls.finished == 1 && calls.error == null);
    }

    /**
     * Counts the rows of a local database table, opening a fresh helper and closing it again
     * afterwards.
     */
    long count(String table) {
        SFDatabaseHelper helper = new SFDatabaseHelper(context);
        long count = DatabaseUtils.queryNumEntries(helper.getReadableDatabase(), table);
        helper.close();
        return count;
    }

    /** What a callback was told; result holds what onFinished got. */
    static class Calls implements SFRequestCallback, SFUserRequestCallback, SFLoyaltyRequestCallback, SFFeedbackOptionCallback {
        boolean started;
        int finished;
        SFError error;
        Object[] result;

        @Override public void onStarted() { started = true; }
        @Override public void onFinished() { finished++; }
        @Override public void onError(SFError e) { error = e; }
        @Override public void onFinished(SFUser user, SFUserProfile profile) { finished(user, profile); }
        @Override public void onFinished(ArrayList<SFFeedbackOption> options) { finished(options); }

        @Override
        public void onFinished(int stampId, int stamps, int vouchers, boolean newVoucher, int received, int gifted) {
            // The five counts are joined into one space-separated string: stamps 5, vouchers 1,
            // newVoucher true, received 0 and gifted 2 give result {stampId, "5 1 true 0 2"}.
            finished(stampId, stamps + " " + vouchers + " " + newVoucher + " " + received + " " + gifted);
        }

        /**
         * Every result-carrying overload comes through here, so it counts as a finish just like
         * the plain onFinished. Each call replaces result with the latest arguments.
         */
        private void finished(Object... result) {
            this.result = result;
            finished++;
        }
    }
}
