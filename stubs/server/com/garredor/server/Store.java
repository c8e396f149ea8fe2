/*
 * Stand-in for the app's remote API servers: part of ExpoServer, which replaces the app's API,
 * portal export, meeting and e-manual hosts and its download hosts for local runs and tests.
 * This class is the in-memory store: the seed (seed.json beside this class) and everything the
 * requests have written since.
 */
package com.garredor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Everything the server holds. Handlers work on the mutable lists under the store's lock; tests
 * read deep copies through the public accessors.
 */
public class Store {

    static final String SEED = "seed.json";

    /** A verify code issued for one phone. */
    static class VerifyCode {
        final String code;
        final long issuedAt;
        boolean used;

        VerifyCode(String code, long issuedAt) {
            this.code = code;
            this.issuedAt = issuedAt;
        }
    }

    private final JsonObject seed;
    private final Random random = new Random();

    // accounts
    final List<JsonObject> users = new ArrayList<>();
    final List<JsonObject> b2bAccounts = new ArrayList<>();
    final Map<String, VerifyCode> verifyCodes = new HashMap<>();
    final List<JsonObject> logoffs = new ArrayList<>();

    // seed content that requests can change or add to
    final List<JsonObject> buys = new ArrayList<>();
    final List<JsonObject> enquiries = new ArrayList<>();
    final List<JsonObject> invoices = new ArrayList<>();
    final List<JsonObject> gifts = new ArrayList<>();
    final List<String> deviceKeyPool = new ArrayList<>();

    // written only by requests
    final List<JsonObject> carts = new ArrayList<>();
    final List<JsonObject> orders = new ArrayList<>();
    final List<JsonObject> collects = new ArrayList<>();
    final List<JsonObject> likes = new ArrayList<>();
    final List<JsonObject> userCollects = new ArrayList<>();
    final List<JsonObject> enquiryReplies = new ArrayList<>();
    final List<JsonObject> quotes = new ArrayList<>();
    final List<JsonObject> feedback = new ArrayList<>();
    final List<JsonObject> reports = new ArrayList<>();
    final List<JsonObject> meetingSignups = new ArrayList<>();
    final List<JsonObject> userGifts = new ArrayList<>();
    final List<JsonObject> giftForms = new ArrayList<>();
    final Map<String, String> deviceKeys = new LinkedHashMap<>();

    String invoiceDeadline;
    JsonObject version;

    private int nextId = 10000;

    Store() {
        seed = loadSeed();
        for (JsonElement e : seed.getAsJsonArray("users")) users.add(e.getAsJsonObject().deepCopy());
        for (JsonElement e : seed.getAsJsonArray("b2b_accounts")) b2bAccounts.add(e.getAsJsonObject().deepCopy());
        for (JsonElement e : seed.getAsJsonArray("buys")) buys.add(e.getAsJsonObject().deepCopy());
        for (JsonElement e : seed.getAsJsonArray("enquiries")) enquiries.add(e.getAsJsonObject().deepCopy());
        for (JsonElement e : seed.getAsJsonArray("invoices")) invoices.add(e.getAsJsonObject().deepCopy());
        for (JsonElement e : seed.getAsJsonArray("gifts")) gifts.add(e.getAsJsonObject().deepCopy());
        for (JsonElement e : seed.getAsJsonArray("device_keys")) deviceKeyPool.add(e.getAsString());
        invoiceDeadline = settings().get("invoice_deadline").getAsString();
        version = seed.getAsJsonObject("version").deepCopy();
    }

    private static JsonObject loadSeed() {
        InputStream in = Store.class.getResourceAsStream(SEED);
        if (in == null) {
            throw new IllegalStateException("seed.json not found beside com.garredor.server.Store on the class path");
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed.json", e);
        }
    }

    // ------------------------------------------------------------------ used by the handlers

    /** A read-only seed section (callers copy before they change anything). */
    JsonArray seedArray(String name) {
        return seed.getAsJsonArray(name);
    }

    JsonObject seedObject(String name) {
        return seed.getAsJsonObject(name);
    }

    JsonObject settings() {
        return seed.getAsJsonObject("settings");
    }

    int setting(String name) {
        return settings().get(name).getAsInt();
    }

    synchronized int newId() {
        return ++nextId;
    }

    String randomCode() {
        return String.format("%06d", random.nextInt(1000000));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    // ------------------------------------------------------------------ read by tests

    private static List<JsonObject> copy(List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<>(list.size());
        for (JsonObject o : list) out.add(o.deepCopy());
        return Collections.unmodifiableList(out);
    }

    /** App accounts: uid, phone, password, user_id (bound B2B id), email, identity. */
    public synchronized List<JsonObject> users() { return copy(users); }

    /** B2B (portal) accounts: userid, email, password, mobile, groupid, info (the profile). */
    public synchronized List<JsonObject> b2bAccounts() { return copy(b2bAccounts); }

    /** The last verify code issued for a phone, or null: what the SMS would have carried. */
    public synchronized String verifyCode(String phone) {
        VerifyCode code = verifyCodes.get(phone);
        return code == null ? null : code.code;
    }

    /** Accounts closed by logoff: uid, phone, content (reason), time. */
    public synchronized List<JsonObject> logoffs() { return copy(logoffs); }

    /** Shopping cart rows: id, userid, productid, thumb, title, desp, category, gysmail, gysid, gysname. */
    public synchronized List<JsonObject> carts() { return copy(carts); }

    /** Orders: id, uid, product_id, product_name, product_image, gys_id, gys_name, product_category, product_desp, status. */
    public synchronized List<JsonObject> orders() { return copy(orders); }

    /** Collects of expo articles/activities: userid, article_id, cid, images, descp, title, times. */
    public synchronized List<JsonObject> collects() { return copy(collects); }

    /** Likes: userid, article_id. */
    public synchronized List<JsonObject> likes() { return copy(likes); }

    /** B2B collects: userid (B2B id), itemid, catid (1 product, 2 supplier, 3 news). */
    public synchronized List<JsonObject> userCollects() { return copy(userCollects); }

    /** Enquiries (product enquiries, seed and new): itemid, productid, supplier_id, title, content, ... */
    public synchronized List<JsonObject> enquiries() { return copy(enquiries); }

    /** Replies to enquiries: enquirieid, userid, r_content, addtime. */
    public synchronized List<JsonObject> enquiryReplies() { return copy(enquiryReplies); }

    /** Quotes on purchase requests: itemid, buyid, userid (B2B id), subject, content. */
    public synchronized List<JsonObject> quotes() { return copy(quotes); }

    /** Purchase requests (seed and new): itemid, userid (owner B2B id), title, ... */
    public synchronized List<JsonObject> purchases() { return copy(buys); }

    /** Invoice details: id, uid, company, account, bank, taxpayer_no, receiver, phone, address, invoice_address, status. */
    public synchronized List<JsonObject> invoices() { return copy(invoices); }

    /** Feedback: user_id, content, time. */
    public synchronized List<JsonObject> feedback() { return copy(feedback); }

    /** Reports: uid, title, content, time. */
    public synchronized List<JsonObject> reports() { return copy(reports); }

    /** Meeting sign-ups: uid (B2B id), mid, time. */
    public synchronized List<JsonObject> meetingSignups() { return copy(meetingSignups); }

    /** Gifts handed to users: gid, userid, gift_name, status (0 new, 1 exchanged, 2 used, 3 expired), cdkey. */
    public synchronized List<JsonObject> userGifts() { return copy(userGifts); }

    /** Forms saved for form-type gifts: gid, userid, nickname, email, mobile, company, position. */
    public synchronized List<JsonObject> giftForms() { return copy(giftForms); }

    /** Activation codes handed out per device: uuid → cdkey. */
    public synchronized Map<String, String> deviceKeys() { return Collections.unmodifiableMap(new LinkedHashMap<>(deviceKeys)); }

    // ------------------------------------------------------------------ set by tests

    /** The version get_version announces (the seed announces the app's own 2.0.1). */
    public synchronized void setAndroidVersion(String androidVersion) {
        version.addProperty("android_version", androidVersion);
    }
}
