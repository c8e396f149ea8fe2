/*
 * Robolectric tests that drive the B2B screens against the test server and check the gates in
 * front of each action. A gate shows up as the next activity started, a dialog message or a toast,
 * and each test checks which one appears. The two private helpers read the first two. Login state
 * set through LoginUserMgr carries from one step to the next inside a test, so each test builds up
 * its user step by step: logged out, then logged in, then with a bound account. Cart and enquiry
 * rows go to the server's store, and the tests check them there.
 */
package com.garredor.b2b;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.garredor.R;
import com.garredor.activity.b2b.product.EnquiryActivity;
import com.garredor.activity.b2b.product.ProductActivity;
import com.garredor.activity.b2b.product.ShoppingCartActivity;
import com.garredor.activity.b2b.purchase.PurchaseActivity;
import com.garredor.activity.b2b.purchase.PurchaseCreateActivity;
import com.garredor.activity.b2b.purchase.PurchaseOverseasActivity;
import com.garredor.activity.b2b.purchase.QuoteActivity;
import com.garredor.activity.user.BindEmailTypeActivity;
import com.garredor.activity.user.LoginActivity;
import com.garredor.core.ApiManager;
import com.garredor.core.ServerSetting;
import com.garredor.utils.LoginUserMgr;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The rules the B2B jobs rest on: the gates before a quote or an enquiry, and the required fields. */
public class B2BRulesTest extends B2BTestBase {

    /**
     * Pops the next started intent from the shadow and keeps only the text after the last dot of
     * its short class name, so ".activity.user.LoginActivity" becomes "LoginActivity". It returns
     * null when nothing was started. Because each call consumes the intent, a later assertNull
     * proves that only this tap started nothing.
     */
    private static String started(android.app.Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    /**
     * Reads the message view of the most recent dialog. This throws if no dialog has been shown.
     */
    private static String alert() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void quoteNeedsLoginSupplierIdentityAndBoundAccount() throws Exception {
        PurchaseActivity list = start(PurchaseActivity.class, null);
        await(() -> count(list, R.id.recyclerview) > 1);
        // Row 1 is used because the wait above only ensures more than one row exists. The same
        // button view is tapped again after each login change.
        android.view.View quote = row(list, R.id.recyclerview, 1).findViewById(R.id.btn_b2b_want_quote);
        click(quote);
        // With no login, the tap only opens the login screen.
        assertEquals(LoginActivity.class.getSimpleName(), started(list));
        // a buyer, and the special identity 3, are told to ask for a supplier account
        loggedInAs(1, "2001", 1);
        click(quote);
        assertEquals("需要提前联系客服，开通供应商账号", alert());
        // The alert stops the flow: nothing is started after the dialog.
        assertNull(started(list));
        loggedInAs(9, "3002", 3);
        // Clearing the shadow's dialogs means alert() must read a newly shown dialog, not the one
        // the buyer's tap left behind.
        ShadowDialog.reset();
        click(quote);
        assertEquals("需要提前联系客服，开通供应商账号", alert());
        assertNull(started(list));
        // a supplier without a bound B2B account is sent to bind one
        LoginUserMgr.getInstance().userLogout();
        loggedInAs(2, null, 2);
        click(quote);
        assertEquals(BindEmailTypeActivity.class.getSimpleName(), started(list));
        // Binding the account through LoginUserMgr lets the same button go on to the quote screen.
        LoginUserMgr.getInstance().setBhUserId("3001");
        click(quote);
        assertEquals(QuoteActivity.class.getSimpleName(), started(list));
        // overseas requests skip the supplier check: a bound buyer may quote
        loggedInAs(1, "2001", 1);
        PurchaseOverseasActivity overseas = start(PurchaseOverseasActivity.class, null);
        await(() -> count(overseas, R.id.recyclerview) > 0);
        click(row(overseas, R.id.recyclerview, 0).findViewById(R.id.tv_oversea_reply_btn));
        assertEquals(QuoteActivity.class.getSimpleName(), started(overseas));
    }

    @Test
    public void cartEnquiryTakesOneSupplierAndAtLeastOneItem() throws Exception {
        loggedInAs(3, null, 1);
        // Products 5001 and 5002 share a supplier, and 5003 has another one. That makes both the
        // single-supplier rule and the case of two items from one supplier reachable.
        for (String id : new String[]{"5001", "5002", "5003"}) {
            HashMap<String, Object> row = new HashMap<>();
            row.put("userid", 3);
            row.put("productid", id);
            row.put("title", "P" + id);
            row.put("gysname", id.equals("5003") ? "蓝岸样本化工有限公司" : "青禾示例药业有限公司");
            // Each add blocks until the server replies, so all three rows exist before the cart
            // opens.
            ApiManager.getInstance().getApiService().addShoppingCart(row).blockingFirst();
        }
        ShoppingCartActivity cart = start(ShoppingCartActivity.class, null);
        await(() -> count(cart, R.id.recyclerview) == 3);
        // without a bound B2B account the user is sent to bind one
        click(cart, R.id.tv_cart_enquiry_btn);
        assertEquals(BindEmailTypeActivity.class.getSimpleName(), started(cart));
        LoginUserMgr.getInstance().setBhUserId("2002");
        click(cart, R.id.tv_cart_enquiry_btn);
        // With the account bound but no row ticked, the enquiry is refused with the "choose a
        // product" toast.
        assertEquals("请选择产品", toast());
        // Check-all ticks all three rows, which span two suppliers, so the enquiry is refused.
        click(cart, R.id.layout_order_check_all);
        click(cart, R.id.tv_cart_enquiry_btn);
        assertEquals("不同供应商无法统一询盘", toast());
        assertNull(started(cart));
        // A second tap on check-all unticks every row before the two same-supplier products are
        // picked one by one.
        click(cart, R.id.layout_order_check_all);
        click(row(cart.findViewById(R.id.recyclerview), "P5001").findViewById(R.id.iv_product_select));
        click(row(cart.findViewById(R.id.recyclerview), "P5002").findViewById(R.id.iv_product_select));
        click(cart, R.id.tv_cart_enquiry_btn);
        EnquiryActivity enquiry = next(cart, EnquiryActivity.class);
        // The enquiry's recipient field is prefilled with the shared supplier's name.
        assertEquals("青禾示例药业有限公司", text(enquiry.getWindow().getDecorView(), R.id.et_enquiry_to));
        // one enquiry per product, each naming the product
        type(enquiry, R.id.et_enquiry_subject, "询价购物车");
        type(enquiry, R.id.et_enquiry_message_content, "两种产品");
        click(enquiry, R.id.btn_enquiry_send);
        await(() -> "询盘提交成功".equals(toast()));
        ArrayList<String> products = new ArrayList<>();
        // Only enquiries with this test's subject are kept, since the store also holds enquiries
        // from other tests.
        for (com.google.gson.JsonObject e : store().enquiries()) {
            if (e.get("title").getAsString().equals("询价购物车")) products.add(e.get("productid").getAsString());
        }
        // The ids are sorted because the store's order isn't asserted. The expected result is
        // exactly one enquiry for each of the two products.
        products.sort(null);
        assertEquals(Arrays.asList("5001", "5002"), products);
    }

    @Test
    public void aFailedLoadMoreIsAskedForAgain() throws Exception {
        loggedInAs(2, null, 2);
        // Starts from user 2's current cart count and adds rows until there are 21. This ensures a
        // second page exists whatever earlier tests stored; starting from 17, for example, it adds
        // L17 to L20.
        for (long n = store().carts().stream().filter(c -> c.get("userid").getAsInt() == 2).count(); n < 21; n++) {
            HashMap<String, Object> row = new HashMap<>();
            row.put("userid", 2);
            row.put("productid", "L" + n);
            ApiManager.getInstance().getApiService().addShoppingCart(row).blockingFirst();
        }
        ShoppingCartActivity cart = start(ShoppingCartActivity.class, null);
        SwipeMenuRecyclerView list = cart.findViewById(R.id.recyclerview);
        // 20 rows means only the first page has loaded.
        await(() -> rows(list) == 20);
        // the second page is lost once, as on a dropped connection, then asked for again
        System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:1");
        try {
            list.smoothScrollToPosition(count(list) - 1);
            await(() -> String.valueOf(toast()).startsWith("获取购物车数据失败"));
        } finally {
            // The real server address is restored in finally, so later steps and tests reach the
            // server even if the wait above fails.
            System.setProperty(ServerSetting.PROPERTY, server.url());
        }
        // The list goes back to the top and time passes before scrolling down again, so reaching
        // the end can trigger another load.
        list.scrollToPosition(0);
        pass(50);
        list.smoothScrollToPosition(count(list) - 1);
        // The 21st row proves the failed page was requested again and added.
        await(() -> rows(list) == 21);
    }

    @Test
    public void requiredFields() throws Exception {
        // the product search needs a keyword
        ProductActivity products = start(ProductActivity.class, null);
        // With an empty keyword the search opens no result screen.
        click(products, R.id.iv_search_btn);
        assertNull(started(products));
        // posting a purchase request needs a login with a bound account, then its required fields
        PurchaseCreateActivity create = start(PurchaseCreateActivity.class, null);
        click(create, R.id.btn_purchase_submit);
        assertEquals(LoginActivity.class.getSimpleName(), started(create));
        loggedInAs(1, "2001", 1);
        // Every field but the request's type is filled, so the "fill all required fields" toast
        // must come from the missing type.
        type(create, R.id.et_purchase_title, "求购缺类型");
        type(create, R.id.et_purchase_num, "1");
        type(create, R.id.et_purchase_unit, "kg");
        type(create, R.id.et_purchase_contact, "陈样本");
        type(create, R.id.et_purchase_telephone, "021-1");
        click(create, R.id.btn_purchase_submit);
        assertEquals("请填入所有必填字段", toast());
        // an enquiry needs subject and content
        int enquiries = store().enquiries().size();
        EnquiryActivity enquiry = start(EnquiryActivity.class, new Intent()
                .putStringArrayListExtra("itemIds", new ArrayList<>(Arrays.asList("5001")))
                .putStringArrayListExtra("titles", new ArrayList<>(Arrays.asList("示例抗感染原料 A"))));
        // Only the subject is filled; the content is left empty.
        type(enquiry, R.id.et_enquiry_subject, "只有主题");
        click(enquiry, R.id.btn_enquiry_send);
        assertEquals("请填入所有必填字段", toast());
        // a quote needs subject and content
        QuoteActivity quote = start(QuoteActivity.class, new Intent().putExtra("company", "南湖示例医院药剂科").putExtra("itemid", "7001"));
        // The quote form gets only content. Its toast text differs slightly from the enquiry's.
        type(quote, R.id.et_quote_content, "只有内容");
        click(quote, R.id.btn_quote_send);
        assertEquals("请填入所有字段", toast());
        // Letting pending work finish before reading the store ensures no refused form was sent
        // late.
        settle();
        assertEquals(enquiries, store().enquiries().size());
        assertNull(find(store().purchases(), "title", "求购缺类型"));
    }
}
