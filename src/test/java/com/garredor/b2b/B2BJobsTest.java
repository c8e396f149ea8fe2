/*
 * Walks the app's B2B screens end to end under Robolectric, against the test server started in
 * AppTest. Each test starts activities, then types and clicks as a user would. It waits with await
 * until the main looper has handled the replies and follows started intents with next. It then
 * checks the views, or the records the server kept through store() and find. Most tests log in
 * first as the buyer or the supplier account, and the buyer's records are expected under uid 1 and
 * B2B user id 2001. Private helpers open the B2B tab, drive list pickers, open a product detail
 * and read the collect star.
 */
package com.garredor.b2b;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garredor.EXApp;
import com.garredor.R;
import com.garredor.activity.b2b.CASActivity;
import com.garredor.activity.b2b.CASDetailActivity;
import com.garredor.activity.b2b.ListPickerActivity;
import com.garredor.activity.b2b.VRActivity;
import com.garredor.activity.b2b.instrument.InstrumentActivity;
import com.garredor.activity.b2b.instrument.InstrumentCompanyListActivity;
import com.garredor.activity.b2b.instrument.InstrumentFragment;
import com.garredor.activity.b2b.instrument.InstrumentProductListActivity;
import com.garredor.activity.b2b.product.EnquiryActivity;
import com.garredor.activity.b2b.product.ProductActivity;
import com.garredor.activity.b2b.product.ProductCategoryActivity;
import com.garredor.activity.b2b.product.ProductDetailActivity;
import com.garredor.activity.b2b.product.ProductEditActivity;
import com.garredor.activity.b2b.product.ProductMgrListActivity;
import com.garredor.activity.b2b.product.ProductSearchActivity;
import com.garredor.activity.b2b.product.ShoppingCartActivity;
import com.garredor.activity.b2b.purchase.MyPurchaseActivity;
import com.garredor.activity.b2b.purchase.MyPurchaseDetailActivity;
import com.garredor.activity.b2b.purchase.MyPurchaseEnquiriesActivity;
import com.garredor.activity.b2b.purchase.MyPurchaseFragment;
import com.garredor.activity.b2b.purchase.PurchaseActivity;
import com.garredor.activity.b2b.purchase.PurchaseCreateActivity;
import com.garredor.activity.b2b.purchase.PurchaseMessageActivity;
import com.garredor.activity.b2b.purchase.PurchaseOverseasActivity;
import com.garredor.activity.b2b.purchase.QuoteActivity;
import com.garredor.activity.b2b.search.B2BSearchActivity;
import com.garredor.activity.b2b.search.ProductSearchFragment;
import com.garredor.activity.b2b.search.PurchaseSearchFragment;
import com.garredor.activity.b2b.search.SupplierSearchFragment;
import com.garredor.activity.expo.supplier.AddressFragment;
import com.garredor.activity.expo.supplier.NewsFragment;
import com.garredor.activity.expo.supplier.SupplierActivity;
import com.garredor.activity.expo.supplier.SupplierDetailActivity;
import com.garredor.activity.expo.supplier.SupplierFragment;
import com.garredor.activity.main.MainActivity;
import com.garredor.activity.user.WebViewActivity;
import com.garredor.activity.user.order.OrderDetailActivity;
import com.garredor.activity.user.order.OrderListActivity;
import com.garredor.utils.CategoryMgr;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** One test a B2B job, through the screens as the app joins them. */
public class B2BJobsTest extends B2BTestBase {

    /**
     * Phone numbers and passwords typed on the login screen. The buyer places orders, enquiries
     * and purchase requests, and the supplier sends quotes.
     */
    private static final String BUYER = "13900000001", BUYER_PW = "Expo2020a";
    private static final String SUPPLIER = "13900000002", SUPPLIER_PW = "Expo2020b";

    /**
     * The third child of the bottom tab layout (index 2) is treated as the B2B tab; click idles
     * the looper, so the tab has switched when this returns.
     */
    private static MainActivity b2bTab() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        click(((ViewGroup) main.findViewById(R.id.main_tab_layout)).getChildAt(2));
        return main;
    }

    /** Picks a row of the ListPickerActivity the screen opened and hands the result back. */
    private static void pick(FragmentActivity from, int row) throws Exception {
        // getNextStartedActivity consumes the intent, so a later next() will not see it. The same
        // intent is then handed to receiveResult so that the original screen's onActivityResult
        // gets the matching request.
        Intent intent = shadowOf(from).getNextStartedActivity();
        ListPickerActivity picker = start(ListPickerActivity.class, intent);
        // The row index is an adapter position with headers included, as in row().
        click(row(picker, R.id.recyclerview, row));
        shadowOf(from).receiveResult(intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static ProductDetailActivity detail(String productId) throws Exception {
        ProductDetailActivity detail = start(ProductDetailActivity.class,
                new Intent().putExtra("productId", productId));
        // A non-empty description is taken as the sign that the product reply has been shown.
        await(() -> text(detail.getWindow().getDecorView(), R.id.tv_product_desc).length() > 0);
        return detail;
    }

    /** The detail's star shows the product collected (the reply has been handled). */
    private static boolean starFull(ProductDetailActivity detail) {
        Drawable star = ((ImageView) detail.findViewById(R.id.iv_product_collect_btn)).getDrawable();
        // The shadow records the resource a drawable was built from, which is how the full-star
        // icon is told apart; a null drawable counts as not full.
        return star != null && shadowOf(star).getCreatedFromResId() == R.mipmap.icon_collect_star_full;
    }

    private static boolean collected(String b2bId, String itemId, String catId) {
        // Matches a server collect record by user, item and catid; these tests use catid 1 for a
        // product and 2 for a supplier.
        return find(store().userCollects(), "userid", b2bId, "itemid", itemId, "catid", catId) != null;
    }

    @Test
    public void theB2BTab() throws Exception {
        // the usual order at a cold start: the ads answer after the tabs are built
        await(() -> EXApp.getEXApp().getAdvertisement(3) != null);
        Field ads = EXApp.class.getDeclaredField("mAdvList");
        ads.setAccessible(true);
        ads.set(EXApp.getEXApp(), null);
        MainActivity main = b2bTab();
        // With no ads loaded, the middle ad image must start hidden.
        assertEquals(View.GONE, main.findViewById(R.id.image_adv_middle).getVisibility());
        // The private fetch method is called by reflection to make the ads arrive after the tabs
        // exist; both ad images must then show.
        Method fetchAds = EXApp.class.getDeclaredMethod("fetchInnerAdvertisements");
        fetchAds.setAccessible(true);
        fetchAds.invoke(EXApp.getEXApp());
        await(() -> main.findViewById(R.id.image_adv_middle).isShown() && main.findViewById(R.id.image_adv_bottom).isShown());
        ViewGroup suppliers = main.findViewById(R.id.layout_b2b_suppliers);
        ViewGroup purchases = main.findViewById(R.id.layout_2b2_caigou);
        ViewGroup products = main.findViewById(R.id.layout_b2b_new_product);
        View vr = main.findViewById(R.id.iv_b2b_vr);
        // Waits until all four sections are filled; the purchases section is expected to hold
        // exactly 2 entries.
        await(() -> suppliers.getChildCount() > 0 && purchases.getChildCount() == 2 && products.getChildCount() > 0
                && vr.getVisibility() == View.VISIBLE);
        click(suppliers.getChildAt(0));
        // next also asserts the started class. It consumes that intent, so the following click's
        // intent is the one checked next.
        next(main, SupplierDetailActivity.class);
        click(main, R.id.tv_b2b_caigou_more);
        next(main, PurchaseActivity.class);
    }

    @Test
    public void findProducts() throws Exception {
        // the categories come at the app's start
        await(() -> CategoryMgr.getInstance().getProductCategory() != null && !CategoryMgr.getInstance().getProductCategory().isEmpty());
        ProductActivity list = start(ProductActivity.class, null);
        // the first category (原料药) is chosen from the start
        await(() -> count(list, R.id.recyclerview) == 1 + 3);
        ViewGroup tags = list.findViewById(R.id.flow_layout);
        // The last tag in the flow layout opens the category picker rather than selecting a
        // category.
        click(tags.getChildAt(tags.getChildCount() - 1));
        Intent pick = shadowOf(list).getNextStartedActivity();
        ProductCategoryActivity categories = start(ProductCategoryActivity.class, pick);
        // Two child categories; row 1 is the second of them.
        await(() -> count(categories, R.id.category_child_recyclerview) == 2);
        click(row(categories, R.id.category_child_recyclerview, 1));
        // Hands the picker's result back to the product list, which then reloads for the chosen
        // category.
        shadowOf(list).receiveResult(pick, shadowOf(categories).getResultCode(), shadowOf(categories).getResultIntent());
        await(() -> count(list, R.id.recyclerview) == 1 + 1);
        assertEquals("示例解热镇痛原料 B", text(row(list, R.id.recyclerview, 1), R.id.tv_product_name));
        // deselecting the category lists the hot products
        click(tags.getChildAt(0));
        click(tags.getChildAt(0));
        // 1 + 5 means the header plus five hot products.
        await(() -> count(list, R.id.recyclerview) == 1 + 5);
        type(list, R.id.et_search_keyword, "包衣");
        click(list, R.id.iv_search_btn);
        ProductSearchActivity search = next(list, ProductSearchActivity.class);
        await(() -> count(search, R.id.recyclerview) == 2);
        click(row(search, R.id.recyclerview, 0));
        next(search, ProductDetailActivity.class);
    }

    @Test
    public void productDetailRecommendAndCollect() throws Exception {
        login(BUYER, BUYER_PW);
        ProductDetailActivity detail = detail("5001");
        assertEquals("示例抗感染原料 A", text(detail, R.id.tv_product_name));
        await(() -> detail.findViewById(R.id.layout_product_more).getVisibility() == View.VISIBLE);
        // settle() lets the pending replies be handled before the star is first read.
        settle();
        // collect, then cancel (or the other way round, if the account has it collected)
        boolean collected = collected("2001", "5001", "1");
        await(() -> starFull(detail) == collected);
        click(detail, R.id.iv_product_collect_btn);
        // Waits for both the server record and the star to flip, so the icon change is known to
        // follow the reply.
        await(() -> collected("2001", "5001", "1") != collected && starFull(detail) != collected);
        click(detail, R.id.iv_product_collect_btn);
        await(() -> collected("2001", "5001", "1") == collected && starFull(detail) == collected);
        click(detail, R.id.tv_company_intro_more);
        next(detail, SupplierDetailActivity.class);
    }

    @Test
    public void cartAddListDelete() throws Exception {
        login(BUYER, BUYER_PW);
        ProductDetailActivity detail = detail("5002");
        // Counted from the server, since earlier tests may have left items in the cart.
        int before = store().carts().size();
        click(detail, R.id.tv_product_add_cart_btn);
        // Adding also starts the cart screen. peekNextStartedActivity waits for it without
        // consuming the intent, so next() can still take it.
        await(() -> store().carts().size() == before + 1 && shadowOf(detail).peekNextStartedActivity() != null);
        ShoppingCartActivity cart = next(detail, ShoppingCartActivity.class);
        await(() -> count(cart, R.id.recyclerview) > 0);
        int rows = count(cart, R.id.recyclerview);
        assertEquals("示例解热镇痛原料 B", text(row(cart, R.id.recyclerview, 0), R.id.tv_product_name));
        // Row 0 is checked before it is deleted, so the later order shows that a deleted checked
        // row is not ordered.
        click(row(cart, R.id.recyclerview, 0).findViewById(R.id.iv_product_select));
        swipeDelete(cart, R.id.recyclerview, 0);
        await(() -> store().carts().size() == before && count(cart, R.id.recyclerview) == rows - 1);
        // the deleted row was checked: it is no longer ordered
        click(cart, R.id.tv_cart_order_btn);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.cc_tv_alert_confirm));
        settle();
        // settle() is used here instead of await because the check is that no order arrives.
        assertNull(find(store().orders(), "uid", "1", "product_id", "5002"));
    }

    @Test
    public void orderFromDetailThenRepeatThenFromCart() throws Exception {
        login(BUYER, BUYER_PW);
        ProductDetailActivity detail = detail("5003");
        click(detail, R.id.tv_product_order_btn);
        await(() -> "下单成功".equals(toast()));
        // The order placed from the detail screen carries the product's category name.
        assertEquals("填充剂", find(store().orders(), "uid", "1", "product_id", "5003").get("product_category").getAsString());
        click(detail, R.id.tv_product_order_btn);
        // Ordering the same product again is refused, and the refusal shows up as the latest
        // toast.
        await(() -> "下单失败: 请勿重复下单".equals(toast()));
        // from the cart: every checked row is ordered
        ProductDetailActivity other = detail("5004");
        click(other, R.id.tv_product_add_cart_btn);
        // The cart is started directly rather than by following the intent the add started.
        ShoppingCartActivity cart = start(ShoppingCartActivity.class, null);
        await(() -> count(cart, R.id.recyclerview) > 0);
        // The row is found by product name because earlier cart contents decide the row order.
        click(row(cart.findViewById(R.id.recyclerview), "示例薄膜包衣粉").findViewById(R.id.iv_product_select));
        click(cart, R.id.tv_cart_order_btn);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.cc_tv_alert_confirm));
        await(() -> find(store().orders(), "uid", "1", "product_id", "5004") != null && "下单成功".equals(toast()));
        // gys_id 3002 is the same supplier id that suppliersAndShop collects.
        assertEquals("3002", find(store().orders(), "uid", "1", "product_id", "5004").get("gys_id").getAsString());
    }

    @Test
    public void myOrdersDetailDelete() throws Exception {
        login(BUYER, BUYER_PW);
        ProductDetailActivity detail = detail("5006");
        click(detail, R.id.tv_product_order_btn);
        await(() -> find(store().orders(), "uid", "1", "product_id", "5006") != null);
        OrderListActivity orders = start(OrderListActivity.class, null);
        // the newest order comes first, under the empty header
        await(() -> count(orders, R.id.recyclerview) > 1);
        // Row 1 is the newest order, because row 0 is the empty header.
        assertEquals("示例高速压片机", text(row(orders, R.id.recyclerview, 1), R.id.tv_product_name));
        click(row(orders, R.id.recyclerview, 1));
        OrderDetailActivity orderDetail = next(orders, OrderDetailActivity.class);
        await(() -> "示例高速压片机".equals(text(orderDetail, R.id.tv_product_name)));
        // The delete is done from the list while the detail screen is still open; success is
        // judged by the server record disappearing.
        swipeDelete(orders, R.id.recyclerview, 1);
        await(() -> find(store().orders(), "uid", "1", "product_id", "5006") == null);
    }

    @Test
    public void enquiryForAProduct() throws Exception {
        login(BUYER, BUYER_PW);
        ProductDetailActivity detail = detail("5005");
        click(detail, R.id.tv_product_enquiry_btn);
        EnquiryActivity enquiry = next(detail, EnquiryActivity.class);
        assertEquals("示例生物制剂中间体", text(enquiry, R.id.tv_enquiry_product_name));
        type(enquiry, R.id.et_enquiry_subject, "询价J30");
        type(enquiry, R.id.et_enquiry_message_content, "请报价");
        type(enquiry, R.id.et_enquiry_caigou_count, "20");
        // The two options clicked here are expected back as the stored "thing" value checked
        // below.
        click(enquiry, R.id.tv_enquiry_price_checkbox);
        click(enquiry, R.id.tv_enquiry_payment);
        click(enquiry, R.id.layout_enquiry_order_date);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based, so (2030, 0, 15) is January 15, shown as "2030-01-15".
        picker.updateDate(2030, 0, 15);
        click(picker.getButton(DatePickerDialog.BUTTON_POSITIVE));
        assertEquals("2030-01-15", text(enquiry, R.id.tv_enquiry_order_date));
        click(enquiry, R.id.btn_enquiry_send);
        await(() -> "询盘提交成功".equals(toast()));
        JsonObject sent = find(store().enquiries(), "title", "询价J30");
        assertEquals("5005", sent.get("productid").getAsString());
        assertEquals("价格,付款方式", sent.get("thing").getAsString());
        assertEquals("2030-01-15", sent.get("ordertime").getAsString());
        // The enquiry screen finishes itself after a successful send.
        assertTrue(enquiry.isFinishing());
    }

    @Test
    public void suppliersAndShop() throws Exception {
        login(BUYER, BUYER_PW);
        // Categories must be loaded before SupplierActivity starts, as the first category is
        // chosen from them.
        await(() -> CategoryMgr.getInstance().getProductCategory() != null && !CategoryMgr.getInstance().getProductCategory().isEmpty());
        SupplierActivity list = start(SupplierActivity.class, null);
        // the first category (原料药) is chosen from the start
        await(() -> count(list, R.id.recyclerview) == 1 + 2);
        ViewGroup tags = list.findViewById(R.id.flow_layout);
        // The second tag selects another category, whose first supplier is expected to be this
        // company.
        click(tags.getChildAt(1));
        await(() -> "蓝岸样本化工有限公司".equals(text(row(list, R.id.recyclerview, 1), R.id.tv_supplier_name)));
        // area filter 浙江 (31)
        click(list.findViewById(R.id.layout_section_area));
        // Picks row 31 of the area picker and hands the result back, which filters the list down
        // to one supplier.
        pick(list, 31);
        assertEquals("浙江", text(list, R.id.tv_select_area));
        await(() -> count(list, R.id.recyclerview) == 1 + 1);
        click(row(list, R.id.recyclerview, 1));
        SupplierDetailActivity shop = next(list, SupplierDetailActivity.class);
        // fragment() also searches child fragment managers.
        View home = fragment(shop, SupplierFragment.class).getView();
        await(() -> count(home, R.id.recyclerview) > 3);
        assertEquals("蓝岸样本化工有限公司", text(shop, R.id.navi_title_txt));
        // the shop header's star collects the supplier
        View header = row(home, R.id.recyclerview, 0);
        await(() -> "蓝岸样本化工有限公司".equals(text(header, R.id.tv_supplier_name)));
        click(header.findViewById(R.id.iv_supplier_collect));
        // catid 2 marks a supplier collect, and 3002 is this supplier.
        await(() -> collected("2001", "3002", "2"));
        // Tab indices 2, 3 and 1 open the news, address and product fragments.
        ViewGroup tabs = shop.findViewById(R.id.layout_tab_menu);
        click(tabs.getChildAt(2));
        View news = fragment(shop, NewsFragment.class).getView();
        await(() -> count(news, R.id.recyclerview) > 0);
        click(tabs.getChildAt(3));
        View address = fragment(shop, AddressFragment.class).getView();
        await(() -> count(address, R.id.recyclerview) > 0);
        click(tabs.getChildAt(1));
        View products = fragment(shop, com.garredor.activity.expo.supplier.ProductFragment.class).getView();
        await(() -> count(products, R.id.recyclerview) > 0);
        // the shop's product management screens are opened by no visible control
        start(ProductMgrListActivity.class, null);
        // They are only started, so the check is that creating them throws nothing.
        start(ProductEditActivity.class, null);
    }

    @Test
    public void b2bSearchThreeTabs() throws Exception {
        B2BSearchActivity search = start(B2BSearchActivity.class, null);
        type(search, R.id.et_search_keyword, "示例");
        click(search, R.id.iv_search_btn);
        View products = fragment(search, ProductSearchFragment.class).getView();
        await(() -> count(products, R.id.recyclerview) > 0);
        // The tab strip is the sliding tab layout's first child. After each tab click, pass(300)
        // lets the pager switch and the fragment load.
        ViewGroup tabStrip = (ViewGroup) ((ViewGroup) search.findViewById(R.id.sliding_tab_layout)).getChildAt(0);
        click(tabStrip.getChildAt(1));
        pass(300);
        View suppliers = fragment(search, SupplierSearchFragment.class).getView();
        await(() -> count(suppliers, R.id.recyclerview) > 0);
        click(tabStrip.getChildAt(2));
        pass(300);
        View purchases = fragment(search, PurchaseSearchFragment.class).getView();
        await(() -> count(purchases, R.id.recyclerview) > 0);
        // A hidden empty view confirms that the results are actually shown.
        assertEquals(View.GONE, purchases.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void purchasesOverseasQuote() throws Exception {
        login(SUPPLIER, SUPPLIER_PW);
        PurchaseActivity list = start(PurchaseActivity.class, null);
        // Header plus three purchase requests; after row 1 of the type picker is chosen, the
        // header plus one remains.
        await(() -> count(list, R.id.recyclerview) == 1 + 3);
        click(list, R.id.layout_tab_caigou_type);
        pick(list, 1);
        assertEquals("长期", text(list, R.id.tv_tab_caigou_type));
        await(() -> count(list, R.id.recyclerview) == 1 + 1);
        // The quote button of row 1, the first request after the header.
        click(row(list, R.id.recyclerview, 1).findViewById(R.id.btn_b2b_want_quote));
        QuoteActivity quote = next(list, QuoteActivity.class);
        // The quote target is prefilled from the purchase request.
        assertEquals("南湖示例医院药剂科", text(quote, R.id.et_quote_object));
        type(quote, R.id.et_quote_subject, "报价J33");
        type(quote, R.id.et_quote_content, "每吨 1 万元");
        click(quote, R.id.btn_quote_send);
        await(() -> "报价成功".equals(toast()));
        // buyid 7002 ties the stored quote to the request it answers.
        assertEquals("7002", find(store().quotes(), "subject", "报价J33").get("buyid").getAsString());
        // the header opens the purchase messages, the quote among them
        click(list, R.id.navi_right_img_btn);
        PurchaseMessageActivity messages = next(list, PurchaseMessageActivity.class);
        await(() -> count(messages, R.id.recyclerview) > 0);
        // overseas requests are quoted on the same way
        PurchaseOverseasActivity overseas = start(PurchaseOverseasActivity.class, null);
        // 3 counts every adapter row of the overseas list.
        await(() -> count(overseas, R.id.recyclerview) == 3);
        click(row(overseas, R.id.recyclerview, 0).findViewById(R.id.tv_oversea_reply_btn));
        QuoteActivity overseasQuote = next(overseas, QuoteActivity.class);
        type(overseasQuote, R.id.et_quote_subject, "报价J33海外");
        type(overseasQuote, R.id.et_quote_content, "CIF price");
        click(overseasQuote, R.id.btn_quote_send);
        await(() -> find(store().quotes(), "subject", "报价J33海外") != null);
    }

    @Test
    public void postPurchaseRequest() throws Exception {
        login(BUYER, BUYER_PW);
        MainActivity main = b2bTab();
        ViewGroup buttons = main.findViewById(R.id.layout_b2b_btns);
        View button = null;
        // The button is found by its text among the touchables, and the last match wins; with none
        // found, click(null) throws.
        for (View v : buttons.getTouchables()) {
            if (v instanceof android.widget.TextView && "我要采购".contentEquals(((android.widget.TextView) v).getText())) button = v;
        }
        click(button);
        PurchaseCreateActivity create = next(main, PurchaseCreateActivity.class);
        type(create, R.id.et_purchase_title, "求购J34");
        type(create, R.id.et_purchase_num, "5");
        type(create, R.id.et_purchase_unit, "吨");
        type(create, R.id.et_purchase_contact, "陈样本");
        type(create, R.id.et_purchase_telephone, "021-50000001");
        click(create, R.id.layout_purchase_type);
        // Row 1 of the type picker is expected to be stored as typeid 2, and row 25 of the
        // province picker as 上海, as asserted below.
        pick(create, 1);
        click(create, R.id.layout_purchase_province);
        pick(create, 25);
        click(create, R.id.btn_purchase_submit);
        await(() -> "求购发布成功".equals(toast()));
        JsonObject posted = find(store().purchases(), "title", "求购J34");
        // The request is stored under the buyer's B2B user id, not the app uid.
        assertEquals("2001", posted.get("userid").getAsString());
        assertEquals("2", posted.get("typeid").getAsString());
        assertEquals("上海", posted.get("address").getAsString());
        assertTrue(create.isFinishing());
    }

    @Test
    public void myPurchaseRequests() throws Exception {
        login(BUYER, BUYER_PW);
        MyPurchaseActivity mine = start(MyPurchaseActivity.class, null);
        ViewGroup tabStrip = (ViewGroup) ((ViewGroup) mine.findViewById(R.id.sliding_tab_layout)).getChildAt(0);
        click(tabStrip.getChildAt(1));
        pass(300);
        // Takes index 1 of the activity's fragment list as the second tab's fragment.
        MyPurchaseFragment manual = (MyPurchaseFragment) mine.getSupportFragmentManager().getFragments().get(1);
        await(() -> count(manual.getView(), R.id.recyclerview) > 1);
        click(row(manual.getView(), R.id.recyclerview, 1));
        MyPurchaseDetailActivity detail = next(mine, MyPurchaseDetailActivity.class);
        // At least eight detail rows are expected for the opened request.
        assertTrue(count(detail, R.id.recyclerview) >= 8);
        click(detail, R.id.navi_right_img_btn);
        next(detail, MyPurchaseEnquiriesActivity.class);
    }

    @Test
    public void casLookupAndEnquiry() throws Exception {
        login(BUYER, BUYER_PW);
        CASActivity cas = start(CASActivity.class, null);
        // 5 entries at first, 3 after the fifth index button (index 4), and 1 after the keyword
        // search.
        await(() -> count(cas, R.id.recyclerview) == 5);
        click(((ViewGroup) cas.findViewById(R.id.layout_cas_index_numbers)).getChildAt(4));
        await(() -> count(cas, R.id.recyclerview) == 3);
        type(cas, R.id.et_search_keyword, "咖啡");
        click(cas, R.id.iv_search_btn);
        await(() -> count(cas, R.id.recyclerview) == 1);
        click(row(cas, R.id.recyclerview, 0));
        CASDetailActivity detail = next(cas, CASDetailActivity.class);
        ViewGroup recommended = detail.findViewById(R.id.layout_cas_recommend_supplier);
        await(() -> recommended.getChildCount() > 0);
        // The enquiry button of the first recommended supplier opens the same EnquiryActivity used
        // from a product.
        click(recommended.getChildAt(0).findViewById(R.id.tv_supplier_xunpan_btn));
        EnquiryActivity enquiry = next(detail, EnquiryActivity.class);
        type(enquiry, R.id.et_enquiry_subject, "询价J36");
        type(enquiry, R.id.et_enquiry_message_content, "CAS 58-08-2");
        click(enquiry, R.id.btn_enquiry_send);
        await(() -> find(store().enquiries(), "title", "询价J36") != null);
    }

    @Test
    public void instruments() throws Exception {
        InstrumentActivity catalogue = start(InstrumentActivity.class, null);
        // Waits until the pager has added at least one fragment before looking it up.
        await(() -> catalogue.getSupportFragmentManager().getFragments().size() > 0);
        View first = fragment(catalogue, InstrumentFragment.class).getView();
        await(() -> count(first, R.id.recyclerview) > 2);
        // row() scrolls position 0 into view so its "more" button is laid out and can be found;
        // the returned view is not needed.
        row(first, R.id.recyclerview, 0);
        click(first.findViewById(R.id.tv_instrument_product_more));
        InstrumentProductListActivity products = next(catalogue, InstrumentProductListActivity.class);
        await(() -> count(products, R.id.recyclerview) > 0);
        // Scrolls to the last row so the suppliers "more" button exists in the layout.
        row(first, R.id.recyclerview, count(first, R.id.recyclerview) - 1);
        click(first.findViewById(R.id.tv_b2b_suppliers_more));
        InstrumentCompanyListActivity companies = next(catalogue, InstrumentCompanyListActivity.class);
        await(() -> count(companies, R.id.recyclerview) > 0);
    }

    @Test
    public void vrShowroom() throws Exception {
        VRActivity vr = start(VRActivity.class, null);
        // The header plus three showrooms; row 1 is the first showroom.
        await(() -> count(vr, R.id.recyclerview) == 1 + 3);
        click(row(vr, R.id.recyclerview, 1));
        // The web screen is not started; only its class and the URL in its extras are checked.
        Intent web = shadowOf(vr).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(String.valueOf(web.getExtras()).contains("https://vr.expo-site.example/hall/"));
    }
}
