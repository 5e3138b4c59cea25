/*
 * Sends each call of the web service as an HTTP POST with a JSON body and delivers the result
 * through one SFWebServiceCallback. A public method only names its endpoint, its response class
 * and its name/value pairs. post builds the JSON object, starts a new thread that calls request,
 * and hands the outcome back through a main-looper Handler. request opens the connection, requires
 * status 200 and parses the body into the response class. The callback must be set before a call,
 * because post captures it at that moment.
 */
package com.lanmezo.sfnetworkinglib.networking;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.lanmezo.sfnetworkinglib.networking.callbacks.SFWebServiceCallback;
import com.lanmezo.sfnetworkinglib.networking.models.response.AlohaPlansResponse;
import com.lanmezo.sfnetworkinglib.networking.models.response.AppMessageResponse;
import com.lanmezo.sfnetworkinglib.networking.models.response.BannersResponse;
import com.lanmezo.sfnetworkinglib.networking.models.response.BaseResponse;
import com.lanmezo.sfnetworkinglib.networking.models.response.CreditUpdateResponse;
import com.lanmezo.sfnetworkinglib.networking.models.response.FeedbackPropertiesResponse;
import com.lanmezo.sfnetworkinglib.networking.models.response.LocationsResponse;
import com.lanmezo.sfnetworkinglib.networking.models.response.PromotionsResponse;
import com.lanmezo.sfnetworkinglib.networking.models.response.UserAuthResponse;
import com.lanmezo.sfnetworkinglib.networking.models.response.UserTiersResponse;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One request to the club's web service per instance. Each call posts its parameters as JSON to
 * its own endpoint under the server address (system property sf.server.url), on a background
 * thread, and hands the parsed response to the callback on the main thread.
 */
public class SFWebService {

    /**
     * Server address used when the system property sf.server.url is not set.
     */
    private static final String DEFAULT_SERVER_URL = "http://localhost:8089/";

    /**
     * Reasons given to SFWebServiceCallback.onError.
     */
    private static final int REASON_CONNECTION = 1;
    /**
     * REASON_HTTP comes with the real status code, for example 500, which SFErrorHelper.parseError
     * shows as "Error". REASON_CONNECTION comes with -1 for an I/O failure or an unparseable or
     * empty body, and parseError turns that into a connection error.
     */
    private static final int REASON_HTTP = 2;

    /**
     * The value is in milliseconds and applies separately to connecting and to each read, so a
     * slow answer can take longer than 30 seconds in total.
     */
    private static final int TIMEOUT = 30000;

    /**
     * The caller's thread uses it to build the body and the worker thread uses it to parse the
     * answer; Gson instances are thread-safe.
     */
    private final Gson gson = new Gson();
    private SFWebServiceCallback callback;

    public void setCallback(SFWebServiceCallback callback) {
        this.callback = callback;
    }

    /**
     * Each public method posts to the endpoint named first and parses the answer into the class
     * named second. The remaining arguments alternate JSON key and value, and ints, doubles and
     * booleans stay JSON numbers and booleans, so userId 7 is sent as 7, not "7".
     */
    public void login(String appKey, String email, String password) {
        post("login", UserAuthResponse.class, "appKey", appKey, "email", email, "password", password);
    }

    /**
     * The firstName parameter goes out under the key "name".
     */
    public void alohaSignup(String appKey, String fullName, String firstName, String lastName, String email, String password, String birthday, String gender, String countryCode, String language, String businessSector) {
        post("signup", UserAuthResponse.class, "appKey", appKey, "fullName", fullName, "name", firstName, "lastName", lastName,
                "email", email, "password", password, "birthday", birthday, "gender", gender, "countryCode", countryCode,
                "language", language, "businessSector", businessSector);
    }

    /**
     * userId is sent as a number, while SFSession keeps the user id as a string, so a value taken
     * from SFSession must be converted to int first.
     */
    public void updateDevice(String appKey, String sessionKey, int userId, String platform, String osVersion, String device, String appId, String signalId) {
        post("updateDevice", BaseResponse.class, "appKey", appKey, "sessionKey", sessionKey, "userId", userId, "platform", platform,
                "osVersion", osVersion, "device", device, "appId", appId, "signalId", signalId);
    }

    public void getUserTiers(String appKey, String sessionKey, int userId) {
        post("userTiers", UserTiersResponse.class, "appKey", appKey, "sessionKey", sessionKey, "userId", userId);
    }

    public void updateLocation(String appKey, String sessionKey, int userId, double latitude, double longitude) {
        post("updateLocation", BaseResponse.class, "appKey", appKey, "sessionKey", sessionKey, "userId", userId,
                "latitude", latitude, "longitude", longitude);
    }

    public void getPromotions(String appKey, String sessionKey, int userId, double latitude, double longitude) {
        post("promotions", PromotionsResponse.class, "appKey", appKey, "sessionKey", sessionKey, "userId", userId,
                "latitude", latitude, "longitude", longitude);
    }

    public void getBanners(String appKey, String sessionKey, int userId) {
        post("banners", BannersResponse.class, "appKey", appKey, "sessionKey", sessionKey, "userId", userId);
    }

    public void getInAppMessage(String appKey, String sessionKey, int userId, int businessId) {
        post("inAppMessage", AppMessageResponse.class, "appKey", appKey, "sessionKey", sessionKey, "userId", userId, "businessId", businessId);
    }

    public void alohaGetUserPlans(String appKey, String sessionKey, int userId) {
        post("plans", AlohaPlansResponse.class, "appKey", appKey, "sessionKey", sessionKey, "userId", userId);
    }

    public void getUserData(String appKey, String sessionKey, int userId) {
        post("user", UserAuthResponse.class, "appKey", appKey, "sessionKey", sessionKey, "userId", userId);
    }

    public void sendMessageToBusiness(String appKey, String sessionKey, int userId, String name, String subject, String message) {
        post("sendMessage", BaseResponse.class, "appKey", appKey, "sessionKey", sessionKey, "userId", userId,
                "name", name, "subject", subject, "message", message);
    }

    public void alohaUpdateUserData(String appKey, String sessionKey, int userId, String fullName, String name, String lastName, String email, String birthday, String gender, String countryCode, String language, String businessSector) {
        post("updateUser", BaseResponse.class, "appKey", appKey, "sessionKey", sessionKey, "userId", userId, "fullName", fullName,
                "name", name, "lastName", lastName, "email", email, "birthday", birthday, "gender", gender,
                "countryCode", countryCode, "language", language, "businessSector", businessSector);
    }

    public void forgotPassword(String appKey, String email) {
        post("forgotPassword", BaseResponse.class, "appKey", appKey, "email", email);
    }

    public void changePassword(String appKey, String sessionKey, int userId, String currentPassword, String newPassword) {
        post("changePassword", BaseResponse.class, "appKey", appKey, "sessionKey", sessionKey, "userId", userId,
                "currentPassword", currentPassword, "newPassword", newPassword);
    }

    /**
     * Sends both a stamp count and a code, with isRedeem as a JSON boolean, and parses the answer
     * as CreditUpdateResponse rather than BaseResponse.
     */
    public void creditUpdate(String appKey, String sessionKey, int userId, int businessId, int branchId, int stampNumber, String code, boolean isRedeem, int cardId, double latitude, double longitude) {
        post("creditUpdate", CreditUpdateResponse.class, "appKey", appKey, "sessionKey", sessionKey, "userId", userId,
                "businessId", businessId, "branchId", branchId, "stampNumber", stampNumber, "code", code, "isRedeem", isRedeem,
                "cardId", cardId, "latitude", latitude, "longitude", longitude);
    }

    public void getFeedbackProperties(String appKey, String sessionKey, int businessId) {
        post("feedbackProperties", FeedbackPropertiesResponse.class, "appKey", appKey, "sessionKey", sessionKey, "businessId", businessId);
    }

    public void addFeedback(String appKey, String sessionKey, int userId, int businessId, int branchId, int stampId, int rate, String message, String messageReason) {
        post("addFeedback", BaseResponse.class, "appKey", appKey, "sessionKey", sessionKey, "userId", userId,
                "businessId", businessId, "branchId", branchId, "stampId", stampId, "rate", rate,
                "message", message, "messageReason", messageReason);
    }

    /**
     * This is one of the four calls that send no session key, along with login, signup and
     * forgotPassword, so it needs no stored session.
     */
    public void getLocations(String appKey, double latitude, double longitude, int page, int pageSize, String sortBy, boolean ascending) {
        post("locations", LocationsResponse.class, "appKey", appKey, "latitude", latitude, "longitude", longitude,
                "page", page, "pageSize", pageSize, "sortBy", sortBy, "ascending", ascending);
    }

    /**
     * Sends the name/value pairs as one JSON object to the endpoint and answers on the main thread.
     */
    private void post(final String endpoint, final Class<?> responseClass, Object... pairs) {
        // Keys sit at even indexes and each value follows its key. An odd number of arguments
        // throws ArrayIndexOutOfBoundsException, and a non-String key throws ClassCastException,
        // both on the calling thread before any thread starts.
        final JsonObject body = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            body.add((String) pairs[i], gson.toJsonTree(pairs[i + 1]));
        }
        final SFWebServiceCallback callback = this.callback;
        // The Handler is bound to the main looper rather than the caller's, so the callback runs
        // on the main thread even when post is called from a background thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Each request gets a new thread, with no pool or queue. The thread is named after the
        // endpoint, for example "SFWebService-login".
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Each branch below only picks a Runnable, and the single post at the end delivers
                // it, so a handled outcome leads to exactly one callback call.
                Runnable answer;
                // HttpStatusException extends IOException, so its catch must come before the
                // IOException one. In the other order the code does not compile, and with one
                // merged catch the status code would be lost.
                try {
                    final Object response = request(endpoint, body, responseClass);
                    answer = new Runnable() {
                        @Override
                        public void run() {
                            callback.onFinished(response);
                        }
                    };
                } catch (final HttpStatusException e) {
                    answer = new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(REASON_HTTP, e.status, e.getMessage());
                        }
                    };
                } catch (final IOException | JsonParseException e) {
                    answer = new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(REASON_CONNECTION, -1, e.getMessage());
                        }
                    };
                }
                mainHandler.post(answer);
            }
        }, "SFWebService-" + endpoint).start();
    }

    private Object request(String endpoint, JsonObject body, Class<?> responseClass) throws IOException {
        // The property is read on every request, so changing it takes effect on the next call
        // without a new instance.
        String serverUrl = System.getProperty("sf.server.url", DEFAULT_SERVER_URL);
        // Adds a missing trailing slash so the endpoint becomes a path segment: a base ending in
        // "api" plus "login" gives "api/login" instead of "apilogin".
        if (!serverUrl.endsWith("/")) {
            serverUrl += "/";
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(serverUrl + endpoint).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = connection.getOutputStream();
            // The body is encoded as UTF-8 to match the charset declared in Content-Type.
            out.write(gson.toJson(body).getBytes("UTF-8"));
            out.close();
            // Reading the status sends the request and waits for the answer headers. Anything but
            // 200, including other 2xx codes such as 204, becomes an HttpStatusException with a
            // message like "HTTP 500 Internal Server Error".
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                throw new HttpStatusException(status, "HTTP " + status + " " + connection.getResponseMessage());
            }
            Reader reader = new InputStreamReader(connection.getInputStream(), "UTF-8");
            // Gson returns null for an empty body. The check below turns that into a
            // JsonParseException, so onFinished never receives null.
            Object response = gson.fromJson(reader, responseClass);
            reader.close();
            if (response == null) {
                throw new JsonParseException("Empty answer from " + endpoint);
            }
            return response;
        } finally {
            // Runs after success and after any exception, releasing the connection in both cases.
            connection.disconnect();
        }
    }

    /**
     * Carries the HTTP status alongside the message so post can report it. Because it is an
     * IOException, request keeps a single throws clause.
     */
    private static class HttpStatusException extends IOException {
        final int status;

        HttpStatusException(int status, String message) {
            super(message);
            this.status = status;
        }
    }
}
