/*
 * Part of the stand-in for the club's web service (see ClubServer): the work of each endpoint on
 * an in-memory store of members, sessions, stamps, messages and feedback, with the club's
 * branches, banners, tiers, promotions, in-app message, rewards and feedback options seeded from
 * club-data.json. A failed check answers a non-zero errorCode with its description.
 */
package com.lanmezo.sfnetworkinglib.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

class ClubStore {

    /** The app key of the club's app (its R.string.app_key). */
    static final String APP_KEY = "EDS-LOYALTY-APP-KEY";

    static final int ERROR_APP_KEY = 1;
    static final int ERROR_SESSION = 2;
    static final int ERROR_EMAIL = 3;
    static final int ERROR_PASSWORD = 4;
    static final int ERROR_EMAIL_TAKEN = 5;
    static final int ERROR_BRANCH = 6;
    static final int ERROR_STAMP = 7;

    /** Calls that need no session; every other call checks the session it sends. */
    private static final List<String> OPEN_CALLS = Arrays.asList("login", "signup", "forgotPassword", "locations");
    private static final List<String> SESSION_CALLS = Arrays.asList("updateDevice", "userTiers", "updateLocation",
            "promotions", "banners", "inAppMessage", "plans", "user", "sendMessage", "updateUser", "changePassword",
            "creditUpdate", "feedbackProperties", "addFeedback");

    private final JsonObject data;
    private final Map<String, JsonObject> usersByEmail = new HashMap<>();
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private final Map<Integer, JsonObject> stamps = new HashMap<>();
    private final List<JsonObject> messages = new ArrayList<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private int lastUserId;
    private int lastStampId;

    /**
     * Reads the seed data; "{server}" in it (image links) becomes the server's own address.
     */
    ClubStore(String serverUrl) throws IOException {
        try (InputStream in = ClubStore.class.getResourceAsStream("club-data.json")) {
            String json = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{server}", serverUrl);
            data = JsonParser.parseString(json).getAsJsonObject();
        }
        for (JsonElement element : data.getAsJsonArray("users")) {
            JsonObject seed = element.getAsJsonObject();
            JsonObject user = addUser(seed.get("email").getAsString(), seed.get("password").getAsString(),
                    seed.get("name").getAsString(), seed.get("lastName").getAsString());
            copy(seed, user, "balance");
            copy(seed, user.getAsJsonObject("userProfile"), "birthday");
        }
    }

    synchronized JsonObject addUser(String email, String password, String name, String lastName) {
        JsonObject user = new JsonObject();
        int id = ++lastUserId;
        user.addProperty("id", id);
        user.addProperty("email", email);
        user.addProperty("password", password);
        user.addProperty("name", name);
        user.addProperty("lastName", lastName);
        user.addProperty("fullName", name + " " + lastName);
        user.addProperty("cardNumber", String.format(Locale.ROOT, "6001%06d", id));
        user.addProperty("stamps", 0);
        user.addProperty("balance", 0.0);
        user.add("userProfile", new JsonObject());
        usersByEmail.put(key(email), user);
        return user;
    }

    /**
     * The answer to one call, or null for an unknown call.
     */
    synchronized JsonObject answer(String call, JsonObject in) {
        if (!OPEN_CALLS.contains(call) && !SESSION_CALLS.contains(call)) {
            return null;
        }
        if (!APP_KEY.equals(string(in, "appKey"))) {
            return status(ERROR_APP_KEY, "This app is not allowed to use the club's service.");
        }
        switch (call) {
            case "login":
                return login(in);
            case "signup":
                return signup(in);
            case "forgotPassword":
                return usersByEmail.containsKey(key(string(in, "email"))) ? ok()
                        : status(ERROR_EMAIL, "There is no member with this email address.");
            case "locations":
                return locations(in);
        }
        JsonObject user = sessions.get(string(in, "sessionKey"));
        // Feedback properties send the session key only; every other call sends its user id too.
        if (user == null || (in.has("userId") && in.get("userId").getAsInt() != user.get("id").getAsInt())) {
            return status(ERROR_SESSION, "Your session has expired. Please log in again.");
        }
        switch (call) {
            case "updateDevice":
                copy(in, user, "platform", "osVersion", "device", "appId", "signalId");
                return ok();
            case "updateLocation":
                copy(in, user, "latitude", "longitude");
                return ok();
            case "userTiers":
                return ok("loyaltyTiers", data.get("tiers"));
            case "promotions":
                return ok("promotions", data.get("promotions"));
            case "banners":
                return ok("banners", data.get("banners"));
            case "inAppMessage":
                return ok("message", data.get("message"));
            case "plans":
                return plans(user);
            case "user":
                return ok("user", publicUser(user));
            case "sendMessage":
                messages.add(record(user, in, "name", "subject", "message"));
                return ok();
            case "updateUser":
                return updateUser(user, in);
            case "changePassword":
                if (!user.get("password").getAsString().equals(string(in, "currentPassword"))) {
                    return status(ERROR_PASSWORD, "The current password is not correct.");
                }
                user.addProperty("password", string(in, "newPassword"));
                return ok();
            case "creditUpdate":
                return creditUpdate(user, in);
            case "feedbackProperties":
                JsonObject properties = new JsonObject();
                properties.add("feedbackOptions", data.get("feedbackOptions"));
                return ok("properties", properties);
            case "addFeedback":
                return addFeedback(user, in);
            default:
                return null;
        }
    }

    private JsonObject login(JsonObject in) {
        JsonObject user = usersByEmail.get(key(string(in, "email")));
        if (user == null) {
            return status(ERROR_EMAIL, "There is no member with this email address.");
        }
        if (!user.get("password").getAsString().equals(string(in, "password"))) {
            return status(ERROR_PASSWORD, "The password is not correct.");
        }
        return openSession(user);
    }

    private JsonObject signup(JsonObject in) {
        String email = string(in, "email");
        if (email == null || email.trim().isEmpty() || string(in, "password") == null) {
            return status(ERROR_EMAIL, "An email address and a password are needed.");
        }
        if (usersByEmail.containsKey(key(email))) {
            return status(ERROR_EMAIL_TAKEN, "This email address is already registered.");
        }
        JsonObject user = addUser(email, string(in, "password"), string(in, "name"), string(in, "lastName"));
        copy(in, user, "fullName");
        copy(in, user.getAsJsonObject("userProfile"), "birthday", "gender", "countryCode", "language", "businessSector");
        return openSession(user);
    }

    private JsonObject openSession(JsonObject user) {
        String sessionKey = UUID.randomUUID().toString();
        sessions.put(sessionKey, user);
        JsonObject session = new JsonObject();
        session.addProperty("sessionKey", sessionKey);
        session.add("userId", user.get("id"));
        session.add("alohaCardNumber", user.get("cardNumber"));
        JsonObject answer = ok("session", session);
        answer.add("user", publicUser(user));
        return answer;
    }

    private JsonObject updateUser(JsonObject user, JsonObject in) {
        String email = string(in, "email");
        if (email != null && !key(email).equals(key(user.get("email").getAsString()))) {
            if (usersByEmail.containsKey(key(email))) {
                return status(ERROR_EMAIL_TAKEN, "This email address is already registered.");
            }
            usersByEmail.remove(key(user.get("email").getAsString()));
            usersByEmail.put(key(email), user);
        }
        copy(in, user, "fullName", "name", "lastName", "email");
        copy(in, user.getAsJsonObject("userProfile"), "birthday", "gender", "countryCode", "language", "businessSector");
        return ok();
    }

    private JsonObject plans(JsonObject user) {
        JsonObject standing = new JsonObject();
        standing.add("id", user.get("id"));
        standing.add("currentBalance", user.get("balance"));
        standing.add("eligibleRewards", data.get("rewards"));
        JsonObject plans = new JsonObject();
        plans.add("storedValueStandings", standing);
        return ok("plans", plans);
    }

    /**
     * Adds the stamps sent plus the branch's fixed bonuses; answers the new total and a new stamp.
     */
    private JsonObject creditUpdate(JsonObject user, JsonObject in) {
        JsonObject branch = null;
        for (JsonElement element : data.getAsJsonArray("branches")) {
            if (element.getAsJsonObject().get("branchId").getAsInt() == in.get("branchId").getAsInt()) {
                branch = element.getAsJsonObject();
            }
        }
        if (branch == null) {
            return status(ERROR_BRANCH, "This diner is not part of the club.");
        }
        int added = in.get("stampNumber").getAsInt();
        for (JsonElement bonus : branch.getAsJsonArray("fixedBonus")) {
            added += bonus.getAsJsonObject().get("stamps").getAsInt();
        }
        int total = user.get("stamps").getAsInt() + added;
        user.addProperty("stamps", total);
        JsonObject stamp = record(user, in, "branchId", "stampNumber", "code", "isRedeem", "cardId");
        stamp.addProperty("stampId", ++lastStampId);
        stamps.put(lastStampId, stamp);
        JsonObject answer = ok("stamp", stamp);
        answer.addProperty("currentStamps", total);
        return answer;
    }

    private JsonObject addFeedback(JsonObject user, JsonObject in) {
        JsonObject stamp = stamps.get(in.get("stampId").getAsInt());
        if (stamp == null || stamp.get("userId").getAsInt() != user.get("id").getAsInt()) {
            return status(ERROR_STAMP, "There is no visit to give feedback on.");
        }
        feedback.add(record(user, in, "stampId", "branchId", "rate", "message", "messageReason"));
        return ok();
    }

    /**
     * Branches sorted by distance from the position sent, one page of them.
     */
    private JsonObject locations(JsonObject in) {
        final double latitude = in.get("latitude").getAsDouble();
        final double longitude = in.get("longitude").getAsDouble();
        List<JsonObject> branches = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("branches")) {
            branches.add(element.getAsJsonObject());
        }
        branches.sort(Comparator.comparingDouble(branch -> distance(branch.getAsJsonObject("address"), latitude, longitude)));
        int pageSize = in.get("pageSize").getAsInt();
        int from = Math.min(branches.size(), in.get("page").getAsInt() * pageSize);
        JsonArray page = new JsonArray();
        for (JsonObject branch : branches.subList(from, Math.min(branches.size(), from + pageSize))) {
            page.add(branch);
        }
        JsonObject locationPage = new JsonObject();
        locationPage.add("listBranches", page);
        return ok("locationPage", locationPage);
    }

    /**
     * Distance in radians on a sphere (equirectangular; plenty for ordering nearby diners).
     */
    private static double distance(JsonObject address, double latitude, double longitude) {
        double lat = address.get("latitude").getAsDouble();
        double x = Math.toRadians(address.get("longitude").getAsDouble() - longitude) * Math.cos(Math.toRadians((lat + latitude) / 2));
        double y = Math.toRadians(lat - latitude);
        return Math.sqrt(x * x + y * y);
    }

    private static JsonObject publicUser(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        return copy;
    }

    private static JsonObject record(JsonObject user, JsonObject in, String... keys) {
        JsonObject record = new JsonObject();
        record.add("userId", user.get("id"));
        copy(in, record, keys);
        return record;
    }

    /**
     * Copies the given values that were sent (not missing, not null).
     */
    private static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String key : keys) {
            JsonElement value = from.get(key);
            if (value != null && !value.isJsonNull()) {
                to.add(key, value);
            }
        }
    }

    private static String string(JsonObject in, String key) {
        JsonElement value = in.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static String key(String email) {
        return email == null ? "" : email.trim().toLowerCase(Locale.ROOT);
    }

    private static JsonObject status(int errorCode, String errorDescription) {
        JsonObject status = new JsonObject();
        status.addProperty("errorCode", errorCode);
        status.addProperty("errorDescription", errorDescription);
        JsonObject answer = new JsonObject();
        answer.add("status", status);
        return answer;
    }

    private static JsonObject ok() {
        return status(0, "");
    }

    private static JsonObject ok(String key, JsonElement value) {
        JsonObject answer = ok();
        answer.add(key, value);
        return answer;
    }
}
