/*
 * Stand-in for the app's remote API servers: part of ExpoServer. The lookups and item views that
 * the API, portal, meeting and e-manual handlers share.
 */
package com.garredor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

abstract class Routes {

    final Store store;

    Routes(Store store) {
        this.store = store;
    }

    /** Handles one endpoint by name; null when the name is not one of this host's endpoints. */
    abstract Reply handle(String name, Request r);

    // ------------------------------------------------------------------ accounts

    JsonObject userByUid(int uid) {
        for (JsonObject u : store.users) if (Reply.i(u, "uid") == uid && uid != 0) return u;
        return null;
    }

    JsonObject userByPhone(String phone) {
        for (JsonObject u : store.users) if (Reply.s(u, "phone").equals(phone)) return u;
        return null;
    }

    JsonObject account(String userid) {
        if (userid == null || userid.isEmpty()) return null;
        for (JsonObject a : store.b2bAccounts) if (Reply.s(a, "userid").equals(userid)) return a;
        return null;
    }

    /** The B2B id bound to an app user, or "" (the app sends the app uid to some B2B questions). */
    String boundB2bId(int uid) {
        JsonObject u = userByUid(uid);
        return u == null ? "" : Reply.s(u, "user_id");
    }

    // ------------------------------------------------------------------ catalogue

    JsonObject company(String userid) {
        for (JsonObject c : Reply.list(store.seedArray("companies"))) if (Reply.s(c, "userid").equals(userid)) return c;
        return null;
    }

    JsonObject product(String itemid) {
        for (JsonObject p : Reply.list(store.seedArray("products"))) if (Reply.s(p, "itemid").equals(itemid)) return p;
        return null;
    }

    JsonObject category(int catid) {
        for (JsonObject c : Reply.list(store.seedArray("product_categories"))) if (Reply.i(c, "catid") == catid) return c;
        return null;
    }

    /** True when the product's category is catid or a child of catid. */
    boolean inCategory(JsonObject product, int catid) {
        int own = Reply.i(product, "catid");
        if (own == catid) return true;
        JsonObject c = category(own);
        return c != null && Reply.i(c, "parentid") == catid;
    }

    int productCount(int catid) {
        int n = 0;
        for (JsonObject p : Reply.list(store.seedArray("products"))) if (inCategory(p, catid)) n++;
        return n;
    }

    JsonObject categoryView(JsonObject c) {
        JsonObject v = Reply.pick(c, "catid", "catname", "parentid");
        v.addProperty("mall_num", productCount(Reply.i(c, "catid")));
        return v;
    }

    /** A product with the names the product beans read (catname, catName, company, email). */
    JsonObject productView(JsonObject p) {
        JsonObject v = p.deepCopy();
        JsonObject c = category(Reply.i(p, "catid"));
        String catname = c == null ? "" : Reply.s(c, "catname");
        v.addProperty("catname", catname);
        v.addProperty("catName", catname);
        JsonObject company = company(Reply.s(p, "userid"));
        v.addProperty("company", Reply.s(company, "company"));
        v.addProperty("email", Reply.s(company, "email"));
        v.remove("hot");
        v.remove("index");
        v.remove("imp");
        return v;
    }

    JsonObject companyListView(JsonObject c) {
        return Reply.pick(c, "userid", "company", "en_name", "thumb", "province", "introduce", "business", "shoplimit", "orders", "hits", "editdate", "r_year");
    }

    List<JsonObject> products() {
        return Reply.list(store.seedArray("products"));
    }

    // ------------------------------------------------------------------ news and expo content

    /** Sorted copy, newest first by the given date key. */
    static List<JsonObject> newestFirst(List<JsonObject> items, final String key) {
        List<JsonObject> out = new ArrayList<>(items);
        Collections.sort(out, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Reply.s(b, key).compareTo(Reply.s(a, key));
            }
        });
        return out;
    }

    List<JsonObject> industryNews() {
        return newestFirst(Reply.list(store.seedArray("industry_news")), "addtime");
    }

    List<JsonObject> industryMeetings() {
        return newestFirst(Reply.list(store.seedArray("industry_meetings")), "addtime");
    }

    List<JsonObject> industryActivities() {
        return newestFirst(Reply.list(store.seedArray("industry_activities")), "addtime");
    }

    List<JsonObject> lives() {
        return newestFirst(Reply.list(store.seedArray("lives")), "addtime");
    }

    /** The industry news fields a list row reads. */
    static JsonObject newsRow(JsonObject n) {
        return Reply.pick(n, "itemid", "catid", "title", "thumb1", "thumb2", "thumb3", "addtime", "address", "fromtime", "islink", "linkurl");
    }

    static JsonObject liveRow(JsonObject l) {
        return Reply.pick(l, "itemid", "mid", "title", "thumb", "addtime", "is_pay", "vhits", "videotime", "linkurl");
    }

    static JsonObject find(List<JsonObject> items, String key, String value) {
        for (JsonObject o : items) if (Reply.s(o, key).equals(value)) return o;
        return null;
    }

    /** [current, previous, next] of an item in its list, as the detail screens read them. */
    static JsonArray withNeighbours(List<JsonObject> items, String key, String value) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < items.size(); i++) {
            if (Reply.s(items.get(i), key).equals(value)) {
                out.add(items.get(i).deepCopy());
                if (i > 0) out.add(items.get(i - 1).deepCopy());
                if (i + 1 < items.size()) {
                    if (i == 0) out.add(new JsonObject());
                    out.add(items.get(i + 1).deepCopy());
                }
                break;
            }
        }
        return out;
    }

    static JsonArray strings(List<String> values) {
        JsonArray out = new JsonArray();
        for (String v : values) out.add(v);
        return out;
    }
}
