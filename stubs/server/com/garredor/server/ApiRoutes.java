/*
 * Stand-in for the app's remote API servers: part of ExpoServer. The app's own API host
 * (ApiService, paths /api/<name>, parameters in the query string and, for the two form posts, in
 * the body). Replies carry "code".
 */
package com.garredor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class ApiRoutes extends Routes {

    ApiRoutes(Store store) {
        super(store);
    }

    @Override
    Reply handle(String name, Request r) {
        switch (name) {
            // users
            case "send_verify_code": return sendVerifyCode(r, false);
            case "get_code": return sendVerifyCode(r, true);
            case "register": return register(r);
            case "login": return login(r);
            case "forget": return forget(r);
            case "logoff": return logoff(r);
            case "bing_user": return bindUser(r);
            case "report": return report(r);
            case "suggest": return suggest(r);
            // app content
            case "get_version": return Reply.ok(store.version.deepCopy());
            case "start_ad": return Reply.ok(store.seedObject("start_ad").deepCopy());
            case "get_banner_list": return banners(r.integer("type", 1));
            case "supplier_banner": return banners(10);
            case "product_banner": return banners(11);
            case "get_ad_list": return Reply.ok(store.seedArray("ads").deepCopy());
            case "get_best_gys": return Reply.ok(Reply.array(bestSuppliers()));
            case "get_index_info": return indexInfo();
            case "get_message_list": return sysMessages(r.integer("type", 1));
            case "get_remind_list": return reminders(r.integer("userid", 0));
            case "common_api": return commonApi(r);
            case "get_chan_ye_detail": return industryChain(r.integer("id", 0));
            // expo articles and activities
            case "activity_list": return articleList("activities", r);
            case "article_list": return articleList("articles", r);
            case "get_activity": return articleDetail("activities", r.integer("aid", 0));
            case "get_article": return articleDetail("articles", r.integer("aid", 0));
            case "search_list": return searchExpo(r);
            // collects and likes
            case "information_collect": return collect(r);
            case "cancel_collect": return cancelCollect(r);
            case "information_zan": return zan(r);
            case "get_zan": return collectZan(r);
            case "get_collect": return myCollects(r);
            // shop
            case "get_shopping_cart": return cart(r);
            case "add_shopping_cart": return addCart(r);
            case "delete_shopping_cart": return deleteCart(r.integer("id", 0));
            case "buy_product": return buyProduct(r);
            case "order_list": return orders(r.integer("user_id", 0));
            case "delete_order": return deleteOrder(r.integer("order_id", 0));
            // invoices
            case "invoice_list": return invoices(r.integer("uid", 0));
            case "invoice_detail": return invoiceDetail(r.str("id"));
            case "save_invoice": return saveInvoice(r);
            // gifts
            case "get_activity_time": return activityTime();
            case "get_gift": return getGift(r.integer("userid", 0));
            case "user_gift_list": return userGiftList(r.integer("userid", 0));
            case "gift_detail": return giftDetail(r.integer("gid", 0), r.integer("userid", 0));
            case "exchange_key": return exchangeKey(r.integer("gid", 0), r.integer("userid", 0));
            case "save_form": return saveForm(r);
            case "get_cdkey": return cdkey(r.str("uuid"));
            default: return null;
        }
    }

    // ------------------------------------------------------------------ users

    private Reply sendVerifyCode(Request r, boolean returnCode) {
        String phone = r.str("phone");
        if (phone.isEmpty()) return Reply.fail(Reply.PHONE_EMPTY, "手机号不能为空");
        long now = System.currentTimeMillis();
        Store.VerifyCode last = store.verifyCodes.get(phone);
        if (last != null && !last.used && now - last.issuedAt < store.setting("verify_code_resend_seconds") * 1000L) {
            return Reply.fail(Reply.TOO_OFTEN, "请勿频繁发送短信");
        }
        Store.VerifyCode code = new Store.VerifyCode(store.randomCode(), now);
        store.verifyCodes.put(phone, code);
        if (!returnCode) return Reply.ok("验证码已发送", JsonNull.INSTANCE);
        JsonObject data = new JsonObject();
        data.addProperty("phone", phone);
        data.addProperty("code", code.code);
        return Reply.ok(data);
    }

    /** 0 when the code is the one issued for the phone and still fresh (it is then used up). */
    private int checkCode(String phone, String code) {
        Store.VerifyCode issued = store.verifyCodes.get(phone);
        if (issued == null || issued.used || !issued.code.equals(code)) return Reply.CODE_WRONG;
        if (System.currentTimeMillis() - issued.issuedAt > store.setting("verify_code_minutes") * 60000L) return Reply.CODE_EXPIRED;
        issued.used = true;
        return 0;
    }

    private static Reply codeFailure(int code) {
        return code == Reply.CODE_EXPIRED ? Reply.fail(code, "验证码已过期") : Reply.fail(code, "验证码错误");
    }

    /** What login and register hand back (a LoginUser). */
    private static JsonObject loginView(JsonObject u) {
        return Reply.pick(u, "uid", "phone", "user_id", "email", "identity", "created_at");
    }

    private Reply register(Request r) {
        String phone = r.str("phone");
        String password = r.str("password");
        if (phone.isEmpty()) return Reply.fail(Reply.PHONE_EMPTY, "手机号不能为空");
        if (password.isEmpty()) return Reply.fail(Reply.BAD_INPUT, "密码不能为空");
        if (userByPhone(phone) != null) return Reply.fail(Reply.PHONE_TAKEN, "手机号已被注册");
        int check = checkCode(phone, r.str("verify_code"));
        if (check != 0) return codeFailure(check);
        JsonObject u = new JsonObject();
        u.addProperty("uid", store.newId());
        u.addProperty("phone", phone);
        u.addProperty("password", password);
        u.addProperty("user_id", "");
        u.addProperty("email", "");
        u.addProperty("identity", "1");
        u.addProperty("created_at", Store.now());
        store.users.add(u);
        return Reply.ok("注册成功", loginView(u));
    }

    private Reply login(Request r) {
        String phone = r.str("phone");
        if (phone.isEmpty()) return Reply.fail(Reply.PHONE_EMPTY, "手机号不能为空");
        JsonObject u = userByPhone(phone);
        if (u == null) return Reply.fail(Reply.NO_USER, "用户不存在");
        if (!Reply.s(u, "password").equals(r.str("password"))) return Reply.fail(Reply.WRONG_PASSWORD, "密码错误");
        return Reply.ok("登录成功", loginView(u));
    }

    private Reply forget(Request r) {
        String phone = r.str("phone");
        if (phone.isEmpty()) return Reply.fail(Reply.PHONE_EMPTY, "手机号不能为空");
        JsonObject u = userByPhone(phone);
        if (u == null) return Reply.fail(Reply.NO_USER, "用户不存在");
        if (r.str("password").isEmpty()) return Reply.fail(Reply.BAD_INPUT, "密码不能为空");
        int check = checkCode(phone, r.str("verify_code"));
        if (check != 0) return codeFailure(check);
        u.addProperty("password", r.str("password"));
        return Reply.ok("密码修改成功", JsonNull.INSTANCE);
    }

    private Reply logoff(Request r) {
        String phone = r.str("phone");
        JsonObject u = userByUid(r.integer("uid", 0));
        if (u == null || !Reply.s(u, "phone").equals(phone)) return Reply.fail(Reply.NO_USER, "用户不存在");
        int check = checkCode(phone, r.str("verify_code"));
        if (check != 0) return codeFailure(check);
        store.users.remove(u);
        JsonObject record = new JsonObject();
        record.addProperty("uid", Reply.i(u, "uid"));
        record.addProperty("phone", phone);
        record.addProperty("content", r.str("content"));
        record.addProperty("time", Store.now());
        store.logoffs.add(record);
        return Reply.ok("注销成功", JsonNull.INSTANCE);
    }

    private Reply bindUser(Request r) {
        JsonObject u = userByUid(r.integer("uid", 0));
        if (u == null) return Reply.fail(Reply.NO_USER, "用户不存在");
        JsonObject account = account(r.str("user_id"));
        if (account == null) return Reply.fail(Reply.NO_USER, "B2B账号不存在");
        u.addProperty("user_id", Reply.s(account, "userid"));
        u.addProperty("email", r.str("email").isEmpty() ? Reply.s(account, "email") : r.str("email"));
        u.addProperty("identity", String.valueOf(r.integer("identity", Reply.i(account, "groupid"))));
        return Reply.ok("绑定成功", loginView(u));
    }

    private Reply report(Request r) {
        JsonObject u = userByUid(r.integer("uid", 0));
        if (u == null) return Reply.fail(Reply.NO_USER, "用户不存在");
        if (r.str("content").isEmpty()) return Reply.fail(Reply.BAD_INPUT, "举报内容不能为空");
        JsonObject record = new JsonObject();
        record.addProperty("id", store.newId());
        record.addProperty("uid", Reply.i(u, "uid"));
        record.addProperty("title", r.str("title"));
        record.addProperty("content", r.str("content"));
        record.addProperty("time", Store.now());
        store.reports.add(record);
        return Reply.ok("举报成功", JsonNull.INSTANCE);
    }

    private Reply suggest(Request r) {
        if (r.str("content").isEmpty()) return Reply.fail(Reply.BAD_INPUT, "反馈内容不能为空");
        JsonObject record = new JsonObject();
        record.addProperty("id", store.newId());
        record.addProperty("user_id", r.integer("user_id", 0));
        record.addProperty("content", r.str("content"));
        record.addProperty("time", Store.now());
        store.feedback.add(record);
        return Reply.ok("提交成功", JsonNull.INSTANCE);
    }

    // ------------------------------------------------------------------ app content

    private Reply banners(int type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : Reply.list(store.seedArray("banners"))) if (Reply.i(b, "type") == type) out.add(b.deepCopy());
        return Reply.ok(Reply.array(out));
    }

    /** The suppliers marked best in the seed, as Supplier / IndexData.SupplierBean. */
    private List<JsonObject> bestSuppliers() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : Reply.list(store.seedArray("companies"))) {
            if (!Reply.b(c, "best")) continue;
            JsonObject s = new JsonObject();
            s.addProperty("item_id", Reply.s(c, "userid"));
            s.addProperty("title", Reply.s(c, "company"));
            s.addProperty("image", Reply.s(c, "thumb"));
            out.add(s);
        }
        return out;
    }

    private Reply indexInfo() {
        JsonObject index = store.seedObject("index").deepCopy();
        index.add("supplier", Reply.array(bestSuppliers()));
        return Reply.ok(index);
    }

    private Reply sysMessages(int type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : Reply.list(store.seedArray("sys_messages"))) {
            int t = Reply.i(m, "type");
            if (t == 0 || t == type) out.add(m.deepCopy());
        }
        return Reply.ok(Reply.array(newestFirst(out, "created_at")));
    }

    /** Reminders of the meetings the user signed up for (sign-ups are kept under the bound B2B id). */
    private Reply reminders(int userid) {
        String b2b = boundB2bId(userid);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : store.meetingSignups) {
            if (b2b.isEmpty() || !Reply.s(s, "uid").equals(b2b)) continue;
            JsonObject m = find(Reply.list(store.seedArray("meetings")), "id", Reply.s(s, "mid"));
            if (m == null) continue;
            JsonObject e = new JsonObject();
            e.addProperty("rid", Reply.i(s, "id"));
            e.addProperty("mid", Reply.s(m, "id"));
            e.addProperty("name", Reply.s(m, "title"));
            e.addProperty("time", Reply.s(m, "date") + " " + Reply.s(m, "start_time"));
            e.addProperty("place", Reply.s(m, "place"));
            e.addProperty("created_at", Reply.s(s, "time"));
            out.add(e);
        }
        return Reply.ok(Reply.array(newestFirst(out, "created_at")));
    }

    /** The one endpoint that wraps a second BaseResponse: {code, data: {code, data: [...], page}}. */
    private Reply commonApi(Request r) {
        String type = r.str("type");
        List<JsonObject> items = new ArrayList<>();
        switch (type) {
            case "news_category":
                items = Reply.list(store.seedArray("news_categories").deepCopy());
                break;
            case "products_index":
            case "products_hot":
                for (JsonObject p : newestFirst(products(), "edittime")) {
                    if (Reply.b(p, type.equals("products_hot") ? "hot" : "index")) items.add(productView(p));
                }
                break;
            case "news_index": {
                int catid = r.integer("catid", 0);
                for (JsonObject n : industryNews()) if (catid == 0 || Reply.i(n, "catid") == catid) items.add(newsRow(n));
                break;
            }
            case "vr_B2B":
                items = Reply.list(store.seedArray("vr").deepCopy());
                break;
            default:
                return Reply.fail(Reply.BAD_INPUT, "未知类型");
        }
        int size = r.integer("page_size", 0) > 0 ? r.integer("page_size", 0) : store.setting("default_page_size");
        int page = Math.max(1, r.integer("page", 1));
        JsonObject inner = Reply.page(items, (page - 1) * size, size, page).toJson("code");
        return Reply.ok(inner);
    }

    private Reply industryChain(int id) {
        for (JsonObject c : Reply.list(store.seedArray("industry_chain"))) {
            if (Reply.i(c, "id") == id) return Reply.ok(c.deepCopy());
        }
        return Reply.fail(Reply.NOT_FOUND, "内容不存在");
    }

    // ------------------------------------------------------------------ expo articles and activities

    private List<JsonObject> articles(String kind) {
        return newestFirst(Reply.list(store.seedArray(kind)), "updated_at");
    }

    /** page is 0-based here (the screens send 0 for the first page). top "1" keeps the pinned items only. */
    private Reply articleList(String kind, Request r) {
        boolean topOnly = "1".equals(r.str("top"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : articles(kind)) if (!topOnly || Reply.i(a, "top") == 1) out.add(a);
        int size = r.integer("page_size", 0) > 0 ? r.integer("page_size", 0) : store.setting("default_page_size");
        int page = Math.max(0, r.integer("page", 0));
        return Reply.page(out, page * size, size, page);
    }

    private Reply articleDetail(String kind, int aid) {
        List<JsonObject> all = articles(kind);
        for (int i = 0; i < all.size(); i++) {
            if (Reply.i(all.get(i), "id") != aid) continue;
            JsonObject d = new JsonObject();
            d.add("current", all.get(i).deepCopy());
            d.add("pre", i > 0 ? Reply.pick(all.get(i - 1), "id", "title") : JsonNull.INSTANCE);
            d.add("next", i + 1 < all.size() ? Reply.pick(all.get(i + 1), "id", "title") : JsonNull.INSTANCE);
            return Reply.ok(d);
        }
        return Reply.fail(Reply.NOT_FOUND, "内容不存在");
    }

    /** page is 1-based here (the search screen sends 1). */
    private Reply searchExpo(Request r) {
        String keyword = r.str("keyword");
        int size = r.integer("page_size", 0) > 0 ? r.integer("page_size", 0) : store.setting("default_page_size");
        int page = Math.max(1, r.integer("page", 1));
        JsonObject d = new JsonObject();
        d.add("information", Reply.slice(searchIn("articles", keyword), (page - 1) * size, size));
        d.add("activity", Reply.slice(searchIn("activities", keyword), (page - 1) * size, size));
        return Reply.ok(d);
    }

    private List<JsonObject> searchIn(String kind, String keyword) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : articles(kind)) if (Reply.matches(a, keyword, "title", "content", "author")) out.add(a);
        return out;
    }

    // ------------------------------------------------------------------ collects and likes

    private JsonObject findCollect(int userid, String articleId, int cid) {
        for (JsonObject c : store.collects) {
            if (Reply.i(c, "userid") == userid && Reply.s(c, "article_id").equals(articleId) && Reply.i(c, "cid") == cid) return c;
        }
        return null;
    }

    private Reply collect(Request r) {
        int userid = r.integer("userid", 0);
        if (userByUid(userid) == null) return Reply.fail(Reply.NO_USER, "用户不存在");
        String articleId = r.str("article_id");
        int cid = r.integer("cid", 0);
        if (findCollect(userid, articleId, cid) != null) return Reply.fail(Reply.ALREADY_COLLECTED, "已经收藏过了");
        JsonObject c = new JsonObject();
        c.addProperty("id", store.newId());
        c.addProperty("userid", userid);
        c.addProperty("article_id", articleId);
        c.addProperty("cid", cid);
        c.addProperty("images", r.str("images"));
        c.addProperty("descp", r.str("descp"));
        c.addProperty("title", r.str("title"));
        c.addProperty("times", r.str("times"));
        store.collects.add(c);
        return Reply.ok("收藏成功", JsonNull.INSTANCE);
    }

    private Reply cancelCollect(Request r) {
        JsonObject c = findCollect(r.integer("userid", 0), r.str("article_id"), r.integer("cid", 0));
        if (c == null) return Reply.fail(Reply.CANCEL_FAILED, "未收藏");
        store.collects.remove(c);
        return Reply.ok("取消收藏成功", JsonNull.INSTANCE);
    }

    private int likeCount(String articleId) {
        int n = 0;
        for (JsonObject l : store.likes) if (Reply.s(l, "article_id").equals(articleId)) n++;
        return n;
    }

    private JsonObject findLike(int userid, String articleId) {
        for (JsonObject l : store.likes) {
            if (Reply.i(l, "userid") == userid && Reply.s(l, "article_id").equals(articleId)) return l;
        }
        return null;
    }

    /** A like toggles: opt is the new state. */
    private Reply zan(Request r) {
        int userid = r.integer("userid", 0);
        if (userByUid(userid) == null) return Reply.fail(Reply.NO_USER, "用户不存在");
        String articleId = r.str("article_id");
        JsonObject like = findLike(userid, articleId);
        boolean opt;
        if (like == null) {
            like = new JsonObject();
            like.addProperty("userid", userid);
            like.addProperty("article_id", articleId);
            like.addProperty("time", Store.now());
            store.likes.add(like);
            opt = true;
        } else {
            store.likes.remove(like);
            opt = false;
        }
        JsonObject d = new JsonObject();
        d.addProperty("article_count", likeCount(articleId));
        d.addProperty("opt", opt);
        return Reply.ok(d);
    }

    /** cid 0 activity, 1 article (collects here); 3 news and 4 supplier (B2B collects of the bound account). */
    private Reply collectZan(Request r) {
        int userid = r.integer("userid", 0);
        String articleId = r.str("article_id");
        int cid = r.integer("cid", 0);
        boolean collected;
        if (cid == 3 || cid == 4) {
            collected = b2bCollected(boundB2bId(userid), articleId, cid == 3 ? 3 : 2);
        } else {
            collected = findCollect(userid, articleId, cid) != null;
        }
        JsonObject d = new JsonObject();
        d.addProperty("article_count", likeCount(articleId));
        d.addProperty("zan", findLike(userid, articleId) != null);
        d.addProperty("collect", collected);
        return Reply.ok(d);
    }

    private boolean b2bCollected(String b2bId, String itemid, int catid) {
        if (b2bId.isEmpty()) return false;
        for (JsonObject c : store.userCollects) {
            if (Reply.s(c, "userid").equals(b2bId) && Reply.s(c, "itemid").equals(itemid) && Reply.i(c, "catid") == catid) return true;
        }
        return false;
    }

    /** The user's collects of one kind: cid 0/1 the expo items saved here, 3 news and 4 suppliers from the bound account. */
    private Reply myCollects(Request r) {
        int userid = r.integer("userid", 0);
        int cid = r.integer("cid", 0);
        List<JsonObject> out = new ArrayList<>();
        if (cid == 3 || cid == 4) {
            String b2b = boundB2bId(userid);
            for (JsonObject c : store.userCollects) {
                if (b2b.isEmpty() || !Reply.s(c, "userid").equals(b2b) || Reply.i(c, "catid") != (cid == 3 ? 3 : 2)) continue;
                if (cid == 3) {
                    JsonObject n = find(industryNews(), "itemid", Reply.s(c, "itemid"));
                    if (n != null) out.add(newsRow(n));
                } else {
                    JsonObject co = company(Reply.s(c, "itemid"));
                    if (co != null) out.add(companyListView(co));
                }
            }
        } else {
            for (JsonObject c : store.collects) {
                if (Reply.i(c, "userid") != userid || Reply.i(c, "cid") != cid) continue;
                JsonObject a = new JsonObject();
                a.addProperty("id", Reply.i(c, "article_id"));
                a.addProperty("cid", cid);
                a.addProperty("title", Reply.s(c, "title"));
                a.addProperty("images", Reply.s(c, "images"));
                a.addProperty("descp", Reply.s(c, "descp"));
                a.addProperty("times", Reply.s(c, "times"));
                out.add(a);
            }
        }
        return Reply.ok(Reply.array(out));
    }

    // ------------------------------------------------------------------ shop

    /** page is 0-based here. */
    private Reply cart(Request r) {
        int userid = r.integer("user_id", 0);
        List<JsonObject> out = new ArrayList<>();
        for (int i = store.carts.size() - 1; i >= 0; i--) {
            JsonObject c = store.carts.get(i);
            if (Reply.i(c, "userid") == userid) out.add(c.deepCopy());
        }
        int size = r.integer("page_size", 0) > 0 ? r.integer("page_size", 0) : store.setting("default_page_size");
        int page = Math.max(0, r.integer("page", 0));
        return Reply.page(out, page * size, size, page);
    }

    private Reply addCart(Request r) {
        int userid = r.integer("userid", 0);
        if (userByUid(userid) == null) return Reply.fail(Reply.NO_USER, "用户不存在");
        String productid = r.str("productid");
        if (productid.isEmpty()) return Reply.fail(Reply.BAD_INPUT, "产品不能为空");
        for (JsonObject c : store.carts) {
            if (Reply.i(c, "userid") == userid && Reply.s(c, "productid").equals(productid)) {
                return Reply.ok("已在购物车中", JsonNull.INSTANCE);
            }
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", store.newId());
        c.addProperty("userid", userid);
        for (String key : new String[]{"productid", "thumb", "title", "desp", "category", "gysmail", "gysid", "gysname"}) {
            c.addProperty(key, r.str(key));
        }
        c.addProperty("created_at", Store.now());
        store.carts.add(c);
        return Reply.ok("添加成功", JsonNull.INSTANCE);
    }

    private Reply deleteCart(int id) {
        for (Iterator<JsonObject> it = store.carts.iterator(); it.hasNext(); ) {
            if (Reply.i(it.next(), "id") == id) {
                it.remove();
                return Reply.ok("删除成功", JsonNull.INSTANCE);
            }
        }
        return Reply.fail(Reply.NOT_FOUND, "购物车中没有该产品");
    }

    private Reply buyProduct(Request r) {
        int uid = r.integer("uid", 0);
        if (userByUid(uid) == null) return Reply.fail(Reply.NO_USER, "用户不存在");
        String productId = r.str("product_id");
        if (productId.isEmpty()) return Reply.fail(Reply.BAD_INPUT, "产品不能为空");
        for (JsonObject o : store.orders) {
            if (Reply.i(o, "uid") == uid && Reply.s(o, "product_id").equals(productId) && Reply.i(o, "status") == 0) {
                return Reply.fail(Reply.REPEATED_ORDER, "请勿重复下单");
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", store.newId());
        o.addProperty("uid", uid);
        for (String key : new String[]{"product_id", "product_name", "product_image", "gys_id", "gys_name", "product_category", "product_desp"}) {
            o.addProperty(key, r.str(key));
        }
        o.addProperty("status", 0);
        o.addProperty("created_at", Store.now());
        store.orders.add(o);
        return Reply.ok("下单成功", JsonNull.INSTANCE);
    }

    private Reply orders(int userid) {
        List<JsonObject> out = new ArrayList<>();
        for (int i = store.orders.size() - 1; i >= 0; i--) {
            if (Reply.i(store.orders.get(i), "uid") == userid) out.add(store.orders.get(i).deepCopy());
        }
        return Reply.ok(Reply.array(out));
    }

    private Reply deleteOrder(int orderId) {
        for (Iterator<JsonObject> it = store.orders.iterator(); it.hasNext(); ) {
            if (Reply.i(it.next(), "id") == orderId) {
                it.remove();
                return Reply.ok("删除成功", JsonNull.INSTANCE);
            }
        }
        return Reply.fail(Reply.NOT_FOUND, "订单不存在");
    }

    // ------------------------------------------------------------------ invoices

    private static final String[] INVOICE_FIELDS = {"company", "account", "bank", "taxpayer_no", "receiver", "phone", "address", "invoice_address"};

    private Reply invoices(int uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject inv : store.invoices) if (Reply.i(inv, "uid") == uid) out.add(inv.deepCopy());
        return Reply.ok(Reply.array(out));
    }

    private Reply invoiceDetail(String id) {
        JsonArray out = new JsonArray();
        for (JsonObject inv : store.invoices) if (Reply.s(inv, "id").equals(id)) out.add(inv.deepCopy());
        return Reply.ok(out);
    }

    private Reply saveInvoice(Request r) {
        int uid = r.integer("uid", 0);
        if (userByUid(uid) == null) return Reply.fail(Reply.NO_USER, "用户不存在");
        if (Store.today().compareTo(store.invoiceDeadline) > 0) return Reply.fail(Reply.PAST_INVOICE_DATE, "已超出开票日期");
        for (String f : INVOICE_FIELDS) if (r.str(f).isEmpty()) return Reply.fail(Reply.SAVE_FAILED, "请填写所有字段");
        JsonObject inv = null;
        if (!r.str("id").isEmpty()) {
            for (JsonObject i : store.invoices) {
                if (Reply.s(i, "id").equals(r.str("id")) && Reply.i(i, "uid") == uid) inv = i;
            }
            if (inv == null) return Reply.fail(Reply.NOT_FOUND, "开票信息不存在");
            if (!"1".equals(Reply.s(inv, "status"))) return Reply.fail(Reply.SAVE_FAILED, "开票信息已审核，不能修改");
        } else {
            inv = new JsonObject();
            inv.addProperty("id", String.valueOf(store.newId()));
            inv.addProperty("uid", uid);
            inv.addProperty("status", "1");
            inv.addProperty("created_at", Store.now());
            store.invoices.add(inv);
        }
        for (String f : INVOICE_FIELDS) inv.addProperty(f, r.str(f));
        return Reply.ok("保存成功", JsonNull.INSTANCE);
    }

    // ------------------------------------------------------------------ gifts

    private boolean inActivityTime() {
        JsonObject t = store.settings().getAsJsonObject("activity_time");
        String now = Store.now();
        return now.compareTo(Reply.s(t, "start_time")) >= 0 && now.compareTo(Reply.s(t, "end_time")) <= 0;
    }

    private Reply activityTime() {
        if (!inActivityTime()) return Reply.fail(Reply.NOT_IN_TIME, "活动未开始或已结束");
        return Reply.ok(store.settings().getAsJsonObject("activity_time").deepCopy());
    }

    private JsonObject gift(int gid) {
        for (JsonObject g : store.gifts) if (Reply.i(g, "gid") == gid) return g;
        return null;
    }

    private JsonObject userGift(int gid, int userid) {
        for (JsonObject ug : store.userGifts) if (Reply.i(ug, "gid") == gid && Reply.i(ug, "userid") == userid) return ug;
        return null;
    }

    /** A handed-out gift as the list shows it; status 3 once the gift's date has passed. */
    private JsonObject giftRow(JsonObject ug) {
        JsonObject row = Reply.pick(ug, "gid", "userid", "gift_name", "status", "cdkey", "type", "created_at");
        JsonObject g = gift(Reply.i(ug, "gid"));
        if (g != null && Reply.i(ug, "status") == 0 && Store.today().compareTo(Reply.s(g, "valid_until")) > 0) {
            row.addProperty("status", 3);
        }
        return row;
    }

    private List<JsonObject> giftsOf(int userid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject ug : store.userGifts) if (Reply.i(ug, "userid") == userid) out.add(giftRow(ug));
        return out;
    }

    /** Hands the user one gift while stock lasts; a user who already has gifts gets them back. */
    private Reply getGift(int userid) {
        if (userByUid(userid) == null) return Reply.fail(Reply.NO_USER, "用户不存在");
        if (!inActivityTime()) return Reply.fail(Reply.NOT_IN_TIME, "活动未开始或已结束");
        List<JsonObject> mine = giftsOf(userid);
        if (!mine.isEmpty()) return Reply.ok(Reply.array(mine));
        for (JsonObject g : store.gifts) {
            int stock = Reply.i(g, "stock");
            if (stock <= 0) continue;
            g.addProperty("stock", stock - 1);
            JsonObject ug = new JsonObject();
            ug.addProperty("gid", Reply.i(g, "gid"));
            ug.addProperty("userid", userid);
            ug.addProperty("gift_name", Reply.s(g, "gift_name"));
            ug.addProperty("type", Reply.s(g, "type"));
            ug.addProperty("status", 0);
            ug.addProperty("cdkey", "");
            ug.addProperty("created_at", Store.now());
            store.userGifts.add(ug);
            return Reply.ok("领取成功", Reply.array(giftsOf(userid)));
        }
        return Reply.fail(Reply.GIFTS_GONE, "券已经领完");
    }

    private Reply userGiftList(int userid) {
        if (userByUid(userid) == null) return Reply.fail(Reply.NO_USER, "用户不存在");
        return Reply.ok(Reply.array(giftsOf(userid)));
    }

    private Reply giftDetail(int gid, int userid) {
        JsonObject ug = userGift(gid, userid);
        JsonObject g = gift(gid);
        if (ug == null || g == null) return Reply.fail(Reply.NOT_FOUND, "未领取该礼包");
        JsonObject d = giftRow(ug);
        d.addProperty("content", Reply.s(g, "content"));
        d.addProperty("valid_until", Reply.s(g, "valid_until"));
        for (JsonObject f : store.giftForms) {
            if (Reply.i(f, "gid") == gid && Reply.i(f, "userid") == userid) d.add("form", f.deepCopy());
        }
        JsonArray out = new JsonArray();
        out.add(d);
        return Reply.ok(out);
    }

    private Reply exchangeKey(int gid, int userid) {
        JsonObject ug = userGift(gid, userid);
        JsonObject g = gift(gid);
        if (ug == null || g == null) return Reply.fail(Reply.NOT_FOUND, "未领取该礼包");
        if (!"key".equals(Reply.s(g, "type"))) return Reply.fail(Reply.BAD_INPUT, "该礼包需填写表单领取");
        if (Reply.i(giftRow(ug), "status") == 3) return Reply.fail(Reply.NOT_IN_TIME, "礼包已过期");
        if (!Reply.s(ug, "cdkey").isEmpty()) return Reply.fail(Reply.ALREADY_DONE, "已兑换");
        JsonArray keys = g.getAsJsonArray("keys");
        if (keys.size() == 0) return Reply.fail(Reply.GIFTS_GONE, "券已经领完");
        JsonElement key = keys.remove(0);
        ug.addProperty("cdkey", key.getAsString());
        ug.addProperty("status", 1);
        JsonObject d = new JsonObject();
        d.addProperty("gid", gid);
        d.addProperty("cdkey", key.getAsString());
        return Reply.ok("兑换成功", d);
    }

    private Reply saveForm(Request r) {
        int gid = r.integer("gid", 0);
        int userid = r.integer("userid", 0);
        JsonObject ug = userGift(gid, userid);
        if (ug == null) return Reply.fail(Reply.NOT_FOUND, "未领取该礼包");
        if (Reply.i(ug, "status") != 0) return Reply.fail(Reply.ALREADY_DONE, "已提交");
        if (r.str("nickname").isEmpty() || r.str("mobile").isEmpty()) return Reply.fail(Reply.BAD_INPUT, "请填写姓名和手机号");
        JsonObject f = new JsonObject();
        f.addProperty("gid", gid);
        f.addProperty("userid", userid);
        for (String key : new String[]{"nickname", "email", "mobile", "company", "position"}) f.addProperty(key, r.str(key));
        f.addProperty("time", Store.now());
        store.giftForms.add(f);
        ug.addProperty("status", 1);
        return Reply.ok("提交成功", JsonNull.INSTANCE);
    }

    /** One activation code per device id. */
    private Reply cdkey(String uuid) {
        if (uuid.isEmpty()) return Reply.fail(Reply.BAD_INPUT, "设备标识为空");
        String key = store.deviceKeys.get(uuid);
        if (key == null) {
            if (store.deviceKeyPool.isEmpty()) return Reply.fail(Reply.GIFTS_GONE, "券已经领完");
            key = store.deviceKeyPool.remove(0);
            store.deviceKeys.put(uuid, key);
        }
        JsonObject d = new JsonObject();
        d.addProperty("uuid", uuid);
        d.addProperty("cdkey", key);
        return Reply.ok(d);
    }
}
