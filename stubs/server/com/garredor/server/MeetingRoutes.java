/*
 * Stand-in for the app's remote API servers: part of ExpoServer. The expo meeting host
 * (MeetingApiService, /home/api2018/<name>) and the exhibitor e-manual hosts
 * (EmanualApiService, /app/export_app_emanual.php?type=emanual_data). Replies carry "status".
 */
package com.garredor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;

class MeetingRoutes extends Routes {

    MeetingRoutes(Store store) {
        super(store);
    }

    @Override
    Reply handle(String name, Request r) {
        switch (name) {
            case "meeting_list_api": return meetingList(r);
            case "cat_list_api": return Reply.ok(store.seedArray("meeting_categories").deepCopy());
            case "date_list_api": return dates();
            case "meeting_detail_api": return detail(r.str("id"));
            case "meeting_item_api": return agenda(r.str("id"));
            case "meeting_order_api": return signUp(r);
            case "my_meeting_api": return myMeetings(r);
            case "emanual_data": return exhibitors(r);
            default: return null;
        }
    }

    private List<JsonObject> meetings() {
        List<JsonObject> out = Reply.list(store.seedArray("meetings"));
        Collections.sort(out, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return (Reply.s(a, "date") + Reply.s(a, "start_time")).compareTo(Reply.s(b, "date") + Reply.s(b, "start_time"));
            }
        });
        return out;
    }

    private JsonObject category(String id) {
        return find(Reply.list(store.seedArray("meeting_categories")), "id", id);
    }

    private JsonObject row(JsonObject m) {
        JsonObject v = Reply.pick(m, "id", "title", "cid", "date", "start_time", "end_time", "place");
        v.addProperty("catname", Reply.s(category(Reply.s(m, "cid")), "title"));
        v.addProperty("time", Reply.s(m, "date") + " " + Reply.s(m, "start_time") + "-" + Reply.s(m, "end_time"));
        v.addProperty("signup_count", signups(Reply.s(m, "id")));
        return v;
    }

    private int signups(String mid) {
        int n = 0;
        for (JsonObject s : store.meetingSignups) if (Reply.s(s, "mid").equals(mid)) n++;
        return n;
    }

    private int pageSize() {
        return store.setting("meeting_page_size");
    }

    /** cid (0 = all themes), time2 (a date from date_list_api), page (0-based); page.totalcount is the filtered total. */
    private Reply meetingList(Request r) {
        String cid = r.str("cid");
        String date = r.str("time2");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : meetings()) {
            if (!cid.isEmpty() && !"0".equals(cid) && !Reply.s(m, "cid").equals(cid)) continue;
            if (!date.isEmpty() && !Reply.s(m, "date").equals(date)) continue;
            out.add(row(m));
        }
        int page = Math.max(0, r.integer("page", 0));
        return Reply.page(out, page * pageSize(), pageSize(), page);
    }

    /** The distinct meeting days: date as sent back in time2, time as the tab label. */
    private Reply dates() {
        TreeSet<String> days = new TreeSet<>();
        for (JsonObject m : meetings()) days.add(Reply.s(m, "date"));
        JsonArray out = new JsonArray();
        for (String day : days) {
            JsonObject d = new JsonObject();
            d.addProperty("date", day);
            String[] parts = day.split("-");
            d.addProperty("time", parts.length == 3 ? Integer.parseInt(parts[1]) + "月" + Integer.parseInt(parts[2]) + "日" : day);
            out.add(d);
        }
        return Reply.ok(out);
    }

    private Reply detail(String id) {
        JsonObject m = find(meetings(), "id", id);
        if (m == null) return Reply.fail(Reply.NOT_FOUND, "会议不存在");
        JsonObject v = row(m);
        v.addProperty("summary", Reply.s(m, "summary"));
        return Reply.ok(v);
    }

    private Reply agenda(String id) {
        JsonObject m = find(meetings(), "id", id);
        if (m == null) return Reply.fail(Reply.NOT_FOUND, "会议不存在");
        return Reply.ok(m.getAsJsonArray("agenda").deepCopy());
    }

    /** uid is the B2B id (the screen sends it without a login check, so it may be missing). */
    private Reply signUp(Request r) {
        String uid = r.str("uid");
        if (account(uid) == null) return Reply.fail(Reply.NO_USER, "用户不存在");
        String mid = r.str("mid");
        if (find(meetings(), "id", mid) == null) return Reply.fail(Reply.NOT_FOUND, "会议不存在");
        for (JsonObject s : store.meetingSignups) {
            if (Reply.s(s, "uid").equals(uid) && Reply.s(s, "mid").equals(mid)) return Reply.fail(Reply.ALREADY_DONE, "您已报名该会议");
        }
        JsonObject s = new JsonObject();
        s.addProperty("id", store.newId());
        s.addProperty("uid", uid);
        s.addProperty("mid", mid);
        s.addProperty("time", Store.now());
        store.meetingSignups.add(s);
        return Reply.ok("报名成功", JsonNull.INSTANCE);
    }

    private Reply myMeetings(Request r) {
        String uid = r.str("uid");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : store.meetingSignups) {
            if (uid.isEmpty() || !Reply.s(s, "uid").equals(uid)) continue;
            JsonObject m = find(meetings(), "id", Reply.s(s, "mid"));
            if (m == null) continue;
            JsonObject v = row(m);
            v.addProperty("rid", Reply.i(s, "id"));
            v.addProperty("mid", Reply.s(m, "id"));
            v.addProperty("created_at", Reply.s(s, "time"));
            out.add(v);
        }
        int page = Math.max(0, r.integer("page", 0));
        return Reply.page(out, page * pageSize(), pageSize(), page);
    }

    /**
     * The English and Chinese manuals are two hosts with the same path: when the client names the
     * host it meant (X-Expo-Host), only that manual's exhibitors are listed; otherwise both.
     */
    private Reply exhibitors(Request r) {
        String manual = "";
        if (r.originalHost != null) {
            if (r.originalHost.startsWith("en.")) manual = "en";
            if (r.originalHost.startsWith("cn.")) manual = "cn";
        }
        String company = r.str("company");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : Reply.list(store.seedArray("exhibitors"))) {
            if (!manual.isEmpty() && !Reply.s(e, "manual").equals(manual)) continue;
            if (!Reply.matches(e, company, "company_name_cn", "company_name_en")) continue;
            out.add(e.deepCopy());
        }
        int size = r.integer("pagesize", 0) > 0 ? r.integer("pagesize", 0) : store.setting("default_page_size");
        int offset = Math.max(0, r.integer("offset", 0));
        return Reply.page(out, offset, size, offset / size);
    }
}
