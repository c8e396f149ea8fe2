/*
 * Stand-in for the app's remote API servers: part of ExpoServer. The B2B portal host
 * (CPhIApiService, /app/export.php?type=<name>&...). Lists take offset (an item offset) and
 * pagesize. Replies carry "status".
 */
package com.garredor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class PortalRoutes extends Routes {

    /** Filter values the supplier list understands; any other text (the pickers' labels) filters nothing. */
    private static final List<String> BUSINESS_TYPES = Arrays.asList("制造商", "代理商", "分销商", "批发商", "出口商", "进口商", "贸易公司", "零售商", "服务商");
    private static final List<String> MARKETS = Arrays.asList("中/南美洲", "西欧", "东欧", "大洋洲", "亚洲", "中东", "非洲");
    private static final List<String> CONTRACT_TYPES = Arrays.asList("CRO", "CMO");

    PortalRoutes(Store store) {
        super(store);
    }

    @Override
    Reply handle(String name, Request r) {
        switch (name) {
            // accounts
            case "user_validate": return userValidate(r);
            case "user_info": return userInfo(r.str("parameter"));
            case "user_contact": return userContact(r);
            // products
            case "products_category": return categories(0);
            case "products_category_subclass": return categories(r.integer("parameter", -1));
            case "products_search": return productSearch(r);
            case "products_lists": return productList(r);
            case "products_hot": return hotProducts(r);
            case "products_recommended": return productRecommend(r);
            case "products_info": return productInfo(r.str("parameter"));
            case "products_enquiries": return productEnquiry(r);
            // suppliers
            case "company_info": return companyInfo(r.str("parameter"));
            case "company_products": return companyProducts(r, false);
            case "company_products_imp": return companyProducts(r, true);
            case "company_lists": return companyList(r, false);
            case "company_search": return companyList(r, true);
            case "company_news": return companyNews(r);
            // instruments, CAS, VR
            case "jixieyiqi_category": return Reply.ok(Reply.array(instrumentCategories()));
            case "jixieyiqi_products_lists": return instrumentProducts(r);
            case "jixieyiqi_company_lists": return instrumentCompanies(r);
            case "cas_list": return casList(r, null, null);
            case "cas_search_num": return casList(r, r.str("parameter"), null);
            case "cas_search": return casList(r, null, r.str("parameter"));
            case "cas_info": return casInfo(r.str("parameter"));
            case "cas_company_recommended": return casSuppliers(r, true);
            case "cas_company_more": return casSuppliers(r, false);
            case "vr_list": return pageOf(Reply.list(store.seedArray("vr")), r);
            // collects
            case "user_collect_add": return collectAdd(r);
            case "user_collect_delete": return collectDelete(r);
            case "user_collect_query": return collectQuery(r);
            case "user_collect_info": return collectInfo(r);
            // industry content
            case "industry_index": return industryIndex(r);
            case "industry_search": return industrySearch(r);
            case "news_list": return newsList(r);
            case "news_info": return newsInfo(r.str("parameter"));
            case "news_recommend": return newsRecommend();
            case "meeting_list": return pageOf(industryMeetings(), r);
            case "meeting_info": return Reply.ok(withNeighbours(industryMeetings(), "itemid", r.str("parameter")));
            case "meeting_video_info": return liveVideo(r.str("parameter"));
            // purchase requests, quotes, enquiries
            case "buy_B2B": return buyList(r, false);
            case "buy_lists": return buyList(r, true);
            case "buy_search": return buySearch(r);
            case "buy_overseas": return pageOf(newestFirst(Reply.list(store.seedArray("buy_overseas")), "editdate"), r);
            case "buy_enquiries": return quote(r);
            case "buy_purchasing": return purchase(r);
            case "my_buy": return myBuy(r);
            case "my_enquiries_list": return myEnquiries(r);
            case "my_enquiries_info": return enquiryInfo(r.str("parameter"));
            case "my_enquiries_add": return enquiryReply(r);
            case "my_enquiries_delete": return enquiryDelete(r);
            default: return null;
        }
    }

    /** One page by the item offset and page size the request sends. */
    private Reply pageOf(List<JsonObject> items, Request r) {
        int size = r.integer("pagesize", 0) > 0 ? r.integer("pagesize", 0) : store.setting("default_page_size");
        int offset = Math.max(0, r.integer("offset", 0));
        return Reply.page(items, offset, size, offset / size);
    }

    // ------------------------------------------------------------------ accounts

    private static JsonObject validateView(JsonObject a) {
        return Reply.pick(a, "userid", "groupid", "email", "mobile");
    }

    /** status 2: an existing (old) account checked by email and password; status 1: a new account. */
    private Reply userValidate(Request r) {
        String email = r.str("email");
        String password = r.str("password");
        if (email.isEmpty() || password.isEmpty()) return Reply.fail(Reply.BAD_INPUT, "邮箱和密码不能为空");
        JsonObject found = null;
        for (JsonObject a : store.b2bAccounts) if (Reply.s(a, "email").equalsIgnoreCase(email)) found = a;
        JsonArray out = new JsonArray();
        if (r.integer("status", 1) == 2) {
            if (found == null) return Reply.fail(Reply.NO_USER, "该邮箱未注册");
            if (!Reply.s(found, "password").equals(password)) return Reply.fail(Reply.WRONG_PASSWORD, "密码错误");
            out.add(validateView(found));
            return Reply.ok("验证成功", out);
        }
        if (found != null) return Reply.fail(Reply.EMAIL_TAKEN, "该邮箱已注册，请选择老客户验证");
        JsonObject a = new JsonObject();
        a.addProperty("userid", String.valueOf(store.newId()));
        a.addProperty("email", email);
        a.addProperty("password", password);
        a.addProperty("mobile", r.str("mobile"));
        a.addProperty("groupid", 1);
        a.add("info", new JsonObject());
        store.b2bAccounts.add(a);
        out.add(validateView(a));
        return Reply.ok("验证成功", out);
    }

    private static JsonObject infoView(JsonObject a) {
        JsonObject v = a.getAsJsonObject("info").deepCopy();
        v.addProperty("userid", Reply.s(a, "userid"));
        v.addProperty("email", Reply.s(a, "email"));
        v.addProperty("mobile", Reply.s(a, "mobile"));
        v.addProperty("groupid", Reply.i(a, "groupid"));
        return v;
    }

    private Reply userInfo(String userid) {
        JsonObject a = account(userid);
        if (a == null) return Reply.fail(Reply.NO_USER, "用户不存在");
        JsonArray out = new JsonArray();
        out.add(infoView(a));
        return Reply.ok(out);
    }

    /** The profile save sends userid twice (app uid, then the B2B id): the B2B one names the account. */
    private Reply userContact(Request r) {
        JsonObject a = null;
        for (String id : r.all("userid")) if (account(id.trim()) != null) a = account(id.trim());
        if (a == null) return Reply.fail(Reply.NO_USER, "用户不存在");
        JsonObject info = a.getAsJsonObject("info");
        for (Map.Entry<String, List<String>> e : r.params().entrySet()) {
            String key = e.getKey();
            if (key.equals("type") || key.equals("userid") || e.getValue().isEmpty()) continue;
            info.addProperty(key, e.getValue().get(e.getValue().size() - 1));
        }
        JsonArray out = new JsonArray();
        out.add(infoView(a));
        return Reply.ok("保存成功", out);
    }

    // ------------------------------------------------------------------ products

    private Reply categories(int parent) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : Reply.list(store.seedArray("product_categories"))) {
            if (Reply.i(c, "parentid") == parent) out.add(categoryView(c));
        }
        return Reply.ok(Reply.array(out));
    }

    private List<JsonObject> productViews(List<JsonObject> products) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : products) out.add(productView(p));
        return out;
    }

    /** keyword in parameter; the supplier shop adds userid and catid. */
    private Reply productSearch(Request r) {
        String keyword = r.str("parameter");
        String userid = r.str("userid");
        int catid = r.integer("catid", 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : newestFirst(products(), "edittime")) {
            if (!Reply.matches(p, keyword, "title", "content", "introduce")) continue;
            if (!userid.isEmpty() && !Reply.s(p, "userid").equals(userid)) continue;
            if (catid > 0 && !inCategory(p, catid)) continue;
            out.add(p);
        }
        return pageOf(productViews(out), r);
    }

    private Reply productList(Request r) {
        int catid = r.integer("parameter", 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : newestFirst(products(), "edittime")) if (catid <= 0 || inCategory(p, catid)) out.add(p);
        return pageOf(productViews(out), r);
    }

    private Reply hotProducts(Request r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : newestFirst(products(), "edittime")) if (Reply.b(p, "hot")) out.add(p);
        return pageOf(productViews(out), r);
    }

    /** Other products of the same top category. */
    private Reply productRecommend(Request r) {
        JsonObject p = product(r.str("parameter"));
        if (p == null) return Reply.fail(Reply.NOT_FOUND, "产品不存在");
        int top = topCategory(Reply.i(p, "catid"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : newestFirst(products(), "edittime")) {
            if (o == p || topCategory(Reply.i(o, "catid")) != top) continue;
            out.add(Reply.pick(productView(o), "itemid", "title", "thumb", "catname", "company"));
        }
        return pageOf(out, r);
    }

    private int topCategory(int catid) {
        JsonObject c = category(catid);
        return c == null || Reply.i(c, "parentid") == 0 ? catid : Reply.i(c, "parentid");
    }

    private Reply productInfo(String itemid) {
        JsonObject p = product(itemid);
        if (p == null) return Reply.fail(Reply.NOT_FOUND, "产品不存在");
        JsonArray out = new JsonArray();
        out.add(productView(p));
        return Reply.ok(out);
    }

    /**
     * itemid names a product, or a CAS item (the CAS detail's enquiry, kept for its first
     * recommended supplier). No sender is sent, so none is recorded.
     */
    private Reply productEnquiry(Request r) {
        String itemid = r.str("itemid");
        String title;
        String supplierId;
        JsonObject p = product(itemid);
        JsonObject cas = find(Reply.list(store.seedArray("cas")), "itemid", itemid);
        if (p != null) {
            title = Reply.s(p, "title");
            supplierId = Reply.s(p, "userid");
        } else if (cas != null) {
            title = Reply.s(cas, "c_name") + " (CAS " + Reply.s(cas, "number") + ")";
            List<JsonObject> suppliers = casSuppliersOf(Reply.s(cas, "number"), true);
            supplierId = suppliers.isEmpty() ? "" : Reply.s(suppliers.get(0), "userid");
        } else {
            return Reply.fail(Reply.NOT_FOUND, "产品不存在");
        }
        if (r.str("subject").isEmpty() || r.str("content").isEmpty()) return Reply.fail(Reply.BAD_INPUT, "主题和内容不能为空");
        JsonObject company = company(supplierId);
        JsonObject e = new JsonObject();
        e.addProperty("itemid", String.valueOf(store.newId()));
        e.addProperty("productid", itemid);
        e.addProperty("mall_name", title);
        e.addProperty("supplier_id", supplierId);
        e.addProperty("receive_company", Reply.s(company, "company"));
        e.addProperty("receive_username", Reply.s(company, "truename"));
        e.addProperty("userid", "");
        e.addProperty("send_company", "");
        e.addProperty("send_username", "");
        e.addProperty("title", r.str("subject"));
        e.addProperty("thing", r.str("thing"));
        e.addProperty("num", r.str("num"));
        e.addProperty("ordertime", r.str("order"));
        e.addProperty("content", r.str("content"));
        e.addProperty("addtime", Store.now());
        store.enquiries.add(e);
        return Reply.ok("询盘已发送", JsonNull.INSTANCE);
    }

    // ------------------------------------------------------------------ suppliers

    private List<JsonObject> productsOf(String userid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : newestFirst(products(), "edittime")) if (Reply.s(p, "userid").equals(userid)) out.add(p);
        return out;
    }

    /** The shop: company fields plus its product categories (catid, catName, catCount lists). */
    private Reply companyInfo(String userid) {
        JsonObject c = company(userid);
        if (c == null) return Reply.fail(Reply.NOT_FOUND, "供应商不存在");
        JsonObject v = c.deepCopy();
        v.remove("best");
        Set<Integer> cats = new LinkedHashSet<>();
        for (JsonObject p : productsOf(userid)) cats.add(Reply.i(p, "catid"));
        List<String> ids = new ArrayList<>();
        List<String> names = new ArrayList<>();
        List<String> counts = new ArrayList<>();
        for (int catid : cats) {
            int n = 0;
            for (JsonObject p : productsOf(userid)) if (Reply.i(p, "catid") == catid) n++;
            JsonObject cat = category(catid);
            ids.add(String.valueOf(catid));
            names.add(Reply.s(cat, "catname"));
            counts.add(String.valueOf(n));
        }
        v.add("catid", strings(ids));
        v.add("catName", strings(names));
        v.add("catCount", strings(counts));
        JsonArray out = new JsonArray();
        out.add(v);
        return Reply.ok(out);
    }

    private Reply companyProducts(Request r, boolean mainOnly) {
        int catid = r.integer("catid", 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : productsOf(r.str("userid"))) {
            if (mainOnly && !Reply.b(p, "imp")) continue;
            if (catid > 0 && !inCategory(p, catid)) continue;
            out.add(Reply.pick(productView(p), "itemid", "title", "thumb", "introduce", "content", "catid", "catName", "catname", "userid"));
        }
        return pageOf(out, r);
    }

    /** Filters: catid, provinces, business, shoplimit, orders; order: sorder (hits, editdate, r_year) with updown. */
    private Reply companyList(Request r, boolean search) {
        String keyword = r.str("parameter");
        int catid = r.integer("catid", 0);
        int province = r.integer("provinces", 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : Reply.list(store.seedArray("companies"))) {
            if (search && !Reply.matches(c, keyword, "company", "en_name", "introduce")) continue;
            if (catid > 0 && !hasProductIn(Reply.s(c, "userid"), catid)) continue;
            if (province > 0 && Reply.i(c, "province") != province) continue;
            if (!vocabularyMatch(BUSINESS_TYPES, r.str("business"), Reply.s(c, "business"))) continue;
            if (!vocabularyMatch(MARKETS, r.str("shoplimit"), Reply.s(c, "shoplimit"))) continue;
            if (!vocabularyMatch(CONTRACT_TYPES, r.str("orders"), Reply.s(c, "orders"))) continue;
            out.add(companyListView(c));
        }
        final String sorder = r.str("sorder");
        final boolean up = "up".equals(r.str("updown"));
        if (!sorder.isEmpty()) {
            Collections.sort(out, new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject a, JsonObject b) {
                    int d = "hits".equals(sorder) ? Reply.i(a, "hits") - Reply.i(b, "hits") : Reply.s(a, sorder).compareTo(Reply.s(b, sorder));
                    return up ? d : -d;
                }
            });
        }
        return pageOf(out, r);
    }

    private static boolean vocabularyMatch(List<String> vocabulary, String wanted, String value) {
        return !vocabulary.contains(wanted) || wanted.equals(value);
    }

    private boolean hasProductIn(String userid, int catid) {
        for (JsonObject p : productsOf(userid)) if (inCategory(p, catid)) return true;
        return false;
    }

    private Reply companyNews(Request r) {
        String userid = r.str("userid");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : newestFirst(Reply.list(store.seedArray("company_news")), "edittime")) {
            if (userid.isEmpty() || Reply.s(n, "userid").equals(userid)) out.add(n);
        }
        return pageOf(out, r);
    }

    // ------------------------------------------------------------------ instruments, CAS

    private List<JsonObject> instrumentCategories() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : Reply.list(store.seedArray("instrument_categories"))) {
            JsonObject v = c.deepCopy();
            int n = 0;
            for (JsonObject p : Reply.list(store.seedArray("instrument_products"))) if (Reply.i(p, "catid") == Reply.i(c, "catid")) n++;
            v.addProperty("mall_num", n);
            out.add(v);
        }
        return out;
    }

    private List<JsonObject> instrumentProductsIn(int catid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject entry : Reply.list(store.seedArray("instrument_products"))) {
            if (catid > 0 && Reply.i(entry, "catid") != catid) continue;
            JsonObject p = product(Reply.s(entry, "itemid"));
            if (p == null) continue;
            JsonObject v = new JsonObject();
            v.addProperty("itemid", Reply.i(p, "itemid"));
            v.addProperty("catid", Reply.i(entry, "catid"));
            v.addProperty("title", Reply.s(p, "title"));
            v.addProperty("thumb", Reply.s(p, "thumb"));
            v.addProperty("userid", Reply.s(p, "userid"));
            v.addProperty("company", Reply.s(company(Reply.s(p, "userid")), "company"));
            out.add(v);
        }
        return out;
    }

    private Reply instrumentProducts(Request r) {
        return pageOf(instrumentProductsIn(r.integer("parameter", 0)), r);
    }

    private Reply instrumentCompanies(Request r) {
        Set<String> seen = new LinkedHashSet<>();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : instrumentProductsIn(r.integer("parameter", 0))) {
            String userid = Reply.s(p, "userid");
            JsonObject c = company(userid);
            if (c == null || !seen.add(userid)) continue;
            JsonObject v = new JsonObject();
            v.addProperty("userid", Integer.parseInt(userid));
            v.addProperty("company", Reply.s(c, "company"));
            v.addProperty("thumb", Reply.s(c, "thumb"));
            out.add(v);
        }
        return pageOf(out, r);
    }

    private List<JsonObject> casSuppliersOf(String number, boolean recommended) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : Reply.list(store.seedArray("cas_suppliers"))) {
            if (Reply.s(s, "number").equals(number) && Reply.b(s, "recommended") == recommended) {
                JsonObject c = company(Reply.s(s, "userid"));
                if (c != null) out.add(c);
            }
        }
        return out;
    }

    private JsonObject casView(JsonObject cas) {
        JsonObject v = cas.deepCopy();
        int n = casSuppliersOf(Reply.s(cas, "number"), true).size() + casSuppliersOf(Reply.s(cas, "number"), false).size();
        v.addProperty("supplier_num", n);
        v.addProperty("is_count_num", n > 0 ? 1 : 0);
        return v;
    }

    /** byNumber: numbers starting with it (the digit browser); keyword: number or names containing it. */
    private Reply casList(Request r, String byNumber, String keyword) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject cas : Reply.list(store.seedArray("cas"))) {
            if (byNumber != null && !Reply.s(cas, "number").startsWith(byNumber)) continue;
            if (keyword != null && !Reply.matches(cas, keyword, "number", "c_name", "en_name", "c_thesaurus", "en_thesaurus", "formula")) continue;
            out.add(casView(cas));
        }
        return pageOf(out, r);
    }

    private Reply casInfo(String number) {
        JsonArray out = new JsonArray();
        for (JsonObject cas : Reply.list(store.seedArray("cas"))) if (Reply.s(cas, "number").equals(number)) out.add(casView(cas));
        if (out.size() == 0) return Reply.fail(Reply.NOT_FOUND, "CAS 不存在");
        return Reply.ok(out);
    }

    private Reply casSuppliers(Request r, boolean recommended) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : casSuppliersOf(r.str("parameter"), recommended)) {
            JsonObject v = Reply.pick(c, "userid", "company", "en_name", "thumb", "email", "telephone_country", "telephone_city", "telephone",
                    "telephone_ext", "fax_country", "fax_city", "fax", "fax_ext");
            v.addProperty("content", Reply.s(c, "introduce"));
            v.addProperty("telephone_new", joinPhone(c, "telephone"));
            v.addProperty("fax_new", joinPhone(c, "fax"));
            out.add(v);
        }
        return pageOf(out, r);
    }

    private static String joinPhone(JsonObject c, String kind) {
        StringBuilder b = new StringBuilder();
        for (String part : new String[]{kind + "_country", kind + "_city", kind}) {
            String v = Reply.s(c, part);
            if (v.isEmpty()) continue;
            if (b.length() > 0) b.append('-');
            b.append(v);
        }
        if (!Reply.s(c, kind + "_ext").isEmpty()) b.append('-').append(Reply.s(c, kind + "_ext"));
        return b.toString();
    }

    // ------------------------------------------------------------------ collects

    private JsonObject findUserCollect(String userid, String itemid, int catid) {
        for (JsonObject c : store.userCollects) {
            if (Reply.s(c, "userid").equals(userid) && Reply.s(c, "itemid").equals(itemid) && Reply.i(c, "catid") == catid) return c;
        }
        return null;
    }

    private Reply collectAdd(Request r) {
        String userid = r.str("userid");
        if (account(userid) == null) return Reply.fail(Reply.NO_USER, "用户不存在");
        String itemid = r.str("itemid");
        int catid = r.integer("catid", 0);
        if (findUserCollect(userid, itemid, catid) != null) return Reply.fail(Reply.ALREADY_COLLECTED, "已经收藏过了");
        JsonObject c = new JsonObject();
        c.addProperty("id", store.newId());
        c.addProperty("userid", userid);
        c.addProperty("itemid", itemid);
        c.addProperty("catid", catid);
        c.addProperty("addtime", Store.now());
        store.userCollects.add(c);
        return Reply.ok("收藏成功", JsonNull.INSTANCE);
    }

    private Reply collectDelete(Request r) {
        JsonObject c = findUserCollect(r.str("userid"), r.str("itemid"), r.integer("catid", 0));
        if (c == null) return Reply.fail(Reply.CANCEL_FAILED, "未收藏");
        store.userCollects.remove(c);
        return Reply.ok("取消收藏成功", JsonNull.INSTANCE);
    }

    /** Success means collected. */
    private Reply collectQuery(Request r) {
        if (findUserCollect(r.str("userid"), r.str("itemid"), r.integer("catid", 0)) == null) {
            return Reply.fail(Reply.NOT_COLLECTED, "未收藏");
        }
        return Reply.ok("已收藏", JsonNull.INSTANCE);
    }

    /** The collected items themselves: catid 1 products, 2 suppliers, 3 news, 5 lives. */
    private Reply collectInfo(Request r) {
        String userid = r.str("userid");
        int catid = r.integer("catid", 0);
        List<JsonObject> out = new ArrayList<>();
        for (int i = store.userCollects.size() - 1; i >= 0; i--) {
            JsonObject c = store.userCollects.get(i);
            if (!Reply.s(c, "userid").equals(userid) || Reply.i(c, "catid") != catid) continue;
            String itemid = Reply.s(c, "itemid");
            JsonObject item = null;
            if (catid == 1 && product(itemid) != null) item = productView(product(itemid));
            if (catid == 2 && company(itemid) != null) item = companyListView(company(itemid));
            if (catid == 3 && find(industryNews(), "itemid", itemid) != null) item = newsRow(find(industryNews(), "itemid", itemid));
            if (catid == 5 && find(lives(), "itemid", itemid) != null) item = liveRow(find(lives(), "itemid", itemid));
            if (item != null) out.add(item);
        }
        return pageOf(out, r);
    }

    // ------------------------------------------------------------------ industry content

    /** catid 1 news, 2 meetings, 3 lives, 4 activities (the fixed channels 0, -1, -2, -3 plus one). */
    private List<JsonObject> industryChannel(int catid) {
        List<JsonObject> out = new ArrayList<>();
        switch (catid) {
            case 1: for (JsonObject n : industryNews()) out.add(newsRow(n)); break;
            case 2: for (JsonObject n : industryMeetings()) out.add(newsRow(n)); break;
            case 3: for (JsonObject l : lives()) out.add(liveRow(l)); break;
            case 4: for (JsonObject n : industryActivities()) out.add(newsRow(n)); break;
            default: break;
        }
        return out;
    }

    private Reply industryIndex(Request r) {
        return pageOf(industryChannel(r.integer("catid", 1)), r);
    }

    /** One list per fixed channel, in channel order: news, meetings, lives, activities. */
    private Reply industrySearch(Request r) {
        String keyword = r.str("parameter");
        int size = r.integer("pagesize", 0) > 0 ? r.integer("pagesize", 0) : store.setting("default_page_size");
        int offset = Math.max(0, r.integer("offset", 0));
        JsonArray out = new JsonArray();
        for (int catid = 1; catid <= 4; catid++) {
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject o : industryChannel(catid)) if (Reply.matches(o, keyword, "title", "address")) hits.add(o);
            out.add(Reply.slice(hits, offset, size));
        }
        return Reply.ok(out);
    }

    private Reply newsList(Request r) {
        int catid = r.integer("catid", 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : industryNews()) if (catid <= 0 || Reply.i(n, "catid") == catid) out.add(newsRow(n));
        return pageOf(out, r);
    }

    /** A news item or an industry activity, with its neighbours in the same list. */
    private Reply newsInfo(String itemid) {
        if (find(industryNews(), "itemid", itemid) != null) return Reply.ok(withNeighbours(industryNews(), "itemid", itemid));
        if (find(industryActivities(), "itemid", itemid) != null) return Reply.ok(withNeighbours(industryActivities(), "itemid", itemid));
        return Reply.fail(Reply.NOT_FOUND, "资讯不存在");
    }

    private Reply newsRecommend() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : industryNews()) {
            if (!Reply.b(n, "recommend")) continue;
            JsonObject v = Reply.pick(n, "itemid", "title", "islink", "linkurl", "addtime");
            v.addProperty("thumb", Reply.s(n, "thumb1"));
            out.add(v);
        }
        return Reply.ok(Reply.array(out));
    }

    private Reply liveVideo(String id) {
        JsonArray out = new JsonArray();
        for (JsonObject l : lives()) {
            if (Reply.s(l, "itemid").equals(id) || Reply.s(l, "mid").equals(id)) out.add(l.deepCopy());
        }
        if (out.size() == 0) return Reply.fail(Reply.NOT_FOUND, "直播不存在");
        return Reply.ok(out);
    }

    // ------------------------------------------------------------------ purchase requests

    private List<JsonObject> approvedBuys() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : newestFirst(store.buys, "edittime")) if ("审核通过".equals(Reply.s(b, "status"))) out.add(b);
        return out;
    }

    private static JsonObject buyRow(JsonObject b) {
        JsonObject v = b.deepCopy();
        v.remove("password");
        return v;
    }

    /** filtered: province (0 all), type_id, ordershidden (1 oldest first, 2 newest first). */
    private Reply buyList(Request r, boolean filtered) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : approvedBuys()) {
            if (filtered) {
                int province = r.integer("province", 0);
                int type = r.integer("type_id", 0);
                if (province > 0 && Reply.i(b, "province") != province) continue;
                if (type > 0 && Reply.i(b, "typeid") != type) continue;
            }
            out.add(buyRow(b));
        }
        if (filtered && r.integer("ordershidden", 2) == 1) Collections.reverse(out);
        return pageOf(out, r);
    }

    private Reply buySearch(Request r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : approvedBuys()) if (Reply.matches(b, r.str("parameter"), "title", "content", "catname", "company")) out.add(buyRow(b));
        return pageOf(out, r);
    }

    /** A supplier's quote on a purchase request. */
    private Reply quote(Request r) {
        JsonObject a = account(r.str("userid"));
        if (a == null) return Reply.fail(Reply.NO_USER, "用户不存在");
        JsonObject buy = purchaseRequest(r.str("itemid"));
        if (buy == null) return Reply.fail(Reply.NOT_FOUND, "求购信息不存在");
        if (r.str("subject").isEmpty() || r.str("content").isEmpty()) return Reply.fail(Reply.BAD_INPUT, "主题和内容不能为空");
        JsonObject q = new JsonObject();
        q.addProperty("itemid", String.valueOf(store.newId()));
        q.addProperty("buyid", Reply.s(buy, "itemid"));
        q.addProperty("userid", Reply.s(a, "userid"));
        q.addProperty("subject", r.str("subject"));
        q.addProperty("content", r.str("content"));
        q.addProperty("addtime", Store.now());
        store.quotes.add(q);
        return Reply.ok("报价已发送", JsonNull.INSTANCE);
    }

    /** A purchase request quotes can answer: one of the store's, or an overseas one. */
    private JsonObject purchaseRequest(String itemid) {
        JsonObject buy = find(store.buys, "itemid", itemid);
        return buy != null ? buy : find(Reply.list(store.seedArray("buy_overseas")), "itemid", itemid);
    }

    /** A new purchase request; it waits for review before the public lists show it. */
    private Reply purchase(Request r) {
        String owner = r.str("userid");
        if (account(owner) == null) owner = boundB2bId(r.integer("userid", 0));
        JsonObject a = account(owner);
        if (a == null) return Reply.fail(Reply.NO_USER, "用户不存在");
        if (r.str("title").isEmpty()) return Reply.fail(Reply.BAD_INPUT, "标题不能为空");
        JsonObject b = new JsonObject();
        b.addProperty("itemid", String.valueOf(store.newId()));
        for (Map.Entry<String, List<String>> e : r.params().entrySet()) {
            if (e.getKey().equals("type") || e.getKey().equals("userid") || e.getValue().isEmpty()) continue;
            b.addProperty(e.getKey(), e.getValue().get(0));
        }
        b.addProperty("userid", owner);
        if (Reply.s(b, "company").isEmpty()) b.addProperty("company", Reply.s(a.getAsJsonObject("info"), "company_name"));
        if (Reply.s(b, "email").isEmpty()) b.addProperty("email", Reply.s(a, "email"));
        if (Reply.s(b, "methods").isEmpty()) b.addProperty("methods", "人工");
        b.addProperty("status", "待审核");
        b.addProperty("edittime", Store.today());
        store.buys.add(b);
        return Reply.ok("发布成功，等待审核", JsonNull.INSTANCE);
    }

    /** The quotes on one purchase request, as B2BEnquiries. */
    private List<JsonObject> quotesOn(JsonObject buy) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : store.quotes) if (Reply.s(q, "buyid").equals(Reply.s(buy, "itemid"))) out.add(quoteView(q));
        return out;
    }

    private JsonObject quoteView(JsonObject q) {
        JsonObject buy = purchaseRequest(Reply.s(q, "buyid"));
        JsonObject sender = account(Reply.s(q, "userid"));
        JsonObject senderCompany = company(Reply.s(q, "userid"));
        JsonObject v = new JsonObject();
        v.addProperty("itemid", Reply.s(q, "itemid"));
        v.addProperty("buyid", Reply.s(q, "buyid"));
        v.addProperty("mall_name", Reply.s(buy, "title"));
        v.addProperty("supplier_id", Reply.s(q, "userid"));
        v.addProperty("receive_company", Reply.s(buy, "company"));
        v.addProperty("receive_username", Reply.s(buy, "username"));
        v.addProperty("userid", Reply.s(q, "userid"));
        v.addProperty("send_company", senderCompany != null ? Reply.s(senderCompany, "company") : Reply.s(sender == null ? null : sender.getAsJsonObject("info"), "company_name"));
        v.addProperty("send_username", Reply.s(sender == null ? null : sender.getAsJsonObject("info"), "username"));
        v.addProperty("title", Reply.s(q, "subject"));
        v.addProperty("thing", "报价");
        v.addProperty("num", Reply.s(buy, "num"));
        v.addProperty("ordertime", Reply.s(q, "addtime"));
        v.addProperty("content", Reply.s(q, "content"));
        v.addProperty("addtime", Reply.s(q, "addtime"));
        return v;
    }

    private Reply myBuy(Request r) {
        String owner = r.str("parameter");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : newestFirst(store.buys, "edittime")) {
            if (!Reply.s(b, "userid").equals(owner)) continue;
            JsonObject v = buyRow(b);
            v.add("enquiries", Reply.array(quotesOn(b)));
            out.add(v);
        }
        return pageOf(out, r);
    }

    // ------------------------------------------------------------------ enquiries (product enquiries and quotes)

    /** Both kinds as B2BEnquiries rows, newest first. */
    private List<JsonObject> allEnquiryRows() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : store.enquiries) out.add(e.deepCopy());
        for (JsonObject q : store.quotes) out.add(quoteView(q));
        return newestFirst(out, "addtime");
    }

    private static boolean involves(JsonObject row, String b2bId, List<JsonObject> buys) {
        if (b2bId.isEmpty()) return false;
        if (Reply.s(row, "supplier_id").equals(b2bId) || Reply.s(row, "userid").equals(b2bId)) return true;
        JsonObject buy = find(buys, "itemid", Reply.s(row, "buyid"));
        return buy != null && Reply.s(buy, "userid").equals(b2bId);
    }

    private Reply myEnquiries(Request r) {
        String b2bId = r.str("parameter");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : allEnquiryRows()) if (involves(row, b2bId, store.buys)) out.add(row);
        return pageOf(out, r);
    }

    /** The enquiry itself (its text as the first message), then the replies in order. */
    private Reply enquiryInfo(String id) {
        JsonObject row = find(allEnquiryRows(), "itemid", id);
        if (row == null) return Reply.fail(Reply.NOT_FOUND, "询盘不存在");
        JsonArray out = new JsonArray();
        JsonObject first = row.deepCopy();
        first.addProperty("r_content", Reply.s(row, "content"));
        out.add(first);
        for (JsonObject reply : store.enquiryReplies) {
            if (!Reply.s(reply, "enquirieid").equals(id)) continue;
            JsonObject m = row.deepCopy();
            m.addProperty("userid", Reply.s(reply, "userid"));
            m.addProperty("r_content", Reply.s(reply, "r_content"));
            m.addProperty("addtime", Reply.s(reply, "addtime"));
            out.add(m);
        }
        return Reply.ok(out);
    }

    private Reply enquiryReply(Request r) {
        String id = r.str("enquirieid");
        if (find(allEnquiryRows(), "itemid", id) == null) return Reply.fail(Reply.NOT_FOUND, "询盘不存在");
        if (r.str("content").isEmpty()) return Reply.fail(Reply.BAD_INPUT, "回复内容不能为空");
        JsonObject reply = new JsonObject();
        reply.addProperty("id", store.newId());
        reply.addProperty("enquirieid", id);
        reply.addProperty("userid", r.str("userid"));
        reply.addProperty("r_content", r.str("content"));
        reply.addProperty("addtime", Store.now());
        store.enquiryReplies.add(reply);
        return Reply.ok("回复成功", JsonNull.INSTANCE);
    }

    private Reply enquiryDelete(Request r) {
        String id = r.str("enquirieid");
        JsonObject row = find(allEnquiryRows(), "itemid", id);
        if (row == null || !involves(row, r.str("userid"), store.buys)) return Reply.fail(Reply.NOT_FOUND, "询盘不存在");
        removeById(store.enquiries, id);
        removeById(store.quotes, id);
        for (Iterator<JsonObject> it = store.enquiryReplies.iterator(); it.hasNext(); ) {
            if (Reply.s(it.next(), "enquirieid").equals(id)) it.remove();
        }
        return Reply.ok("删除成功", JsonNull.INSTANCE);
    }

    private static void removeById(List<JsonObject> list, String id) {
        for (Iterator<JsonObject> it = list.iterator(); it.hasNext(); ) {
            if (Reply.s(it.next(), "itemid").equals(id)) it.remove();
        }
    }
}
