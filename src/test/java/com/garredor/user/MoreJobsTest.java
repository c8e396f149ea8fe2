/*
 * Robolectric tests run the remaining user features against the UserTest server, asserting both
 * the screens and the rows the server's store recorded. last reads the newest row of a store list,
 * awaitDialog waits for a showing dialog that holds a given view, and dialogMessage and
 * clickPositive work with both support and platform alert dialogs. A test that changes the
 * server's version restores it in a finally block, and tests that depend on the first-start, gift
 * or message flags set those flags before they start MainActivity.
 */
package com.garredor.user;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garredor.R;
import com.garredor.activity.b2b.product.ProductDetailActivity;
import com.garredor.activity.main.HomeFragment;
import com.garredor.activity.main.MainActivity;
import com.garredor.activity.user.InvoiceEditActivity;
import com.garredor.activity.user.InvoiceListActivity;
import com.garredor.activity.user.LoginActivity;
import com.garredor.activity.user.ReportActivity;
import com.garredor.activity.user.cdk.CdkActivity;
import com.garredor.activity.user.collect.CollectActivity;
import com.garredor.activity.user.collect.CollectNewsFragment;
import com.garredor.activity.user.msg.B2BEnquiriesConversionActivity;
import com.garredor.activity.user.msg.B2BEnquiriesDetailActivity;
import com.garredor.activity.user.msg.MessageActivity;
import com.garredor.activity.user.msg.MessageB2BFragment;
import com.garredor.activity.user.sys.FeedbackActivity;
import com.garredor.activity.user.sys.VersionUpdateActivity;
import com.garredor.utils.ExpoMgr;
import com.garredor.utils.LoginUserMgr;
import com.garredor.utils.MessageCheckHelper;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Gift, messages and badge, invoices, feedback, report, updates; favourites. */
public class MoreJobsTest extends UserTest {

    private static <T> T last(List<T> list) {
        // Throws on an empty list, so callers use it only after an action that should have added a
        // row.
        return list.get(list.size() - 1);
    }

    private static Dialog awaitDialog(int viewId) throws Exception {
        // The dialog must also contain the view, since another dialog may be the latest one for a
        // while.
        await(() -> latestDialog() != null && latestDialog().isShowing() && latestDialog().findViewById(viewId) != null);
        return latestDialog();
    }

    @Test
    public void downloadGiftFromTheFirstStartToItsCode() throws Exception {
        // Both flags false make MainActivity show the gift dialog with its register-or-login
        // button.
        ExpoMgr.getInstance().setFirstEnterMain(false);
        LoginUserMgr.getInstance().setGiftChecked(false);
        MainActivity main = start(MainActivity.class, null);
        click(awaitDialog(R.id.btn_reg_log).findViewById(R.id.btn_reg_log));
        LoginActivity login = next(main, LoginActivity.class);
        // The user is created on the server only after the login screen is open, so the typed
        // account exists when login is clicked.
        register("13711000009", "Gift2020a");
        fill(login, R.id.et_login_mobile, "13711000009", R.id.et_login_password, "Gift2020a");
        click(login, R.id.btn_login);
        Dialog congratulations = awaitDialog(R.id.btn_im_check);
        assertEquals("观展电子礼包（咖啡券一张）", text(congratulations.findViewById(R.id.tv_gift)));
        // The permission and the Android ID are set before opening the code page; the code shown
        // is the one the store keeps for that ID.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Settings.Secure.putString(login.getContentResolver(), Settings.Secure.ANDROID_ID, "device-13711000009");
        click(congratulations.findViewById(R.id.btn_im_check));
        CdkActivity cdk = next(login, CdkActivity.class);
        await(() -> cdk.findViewById(R.id.tv_cdk_code).getVisibility() == View.VISIBLE);
        assertEquals("激活码: " + server.store().deviceKeys().get("device-13711000009"), text(cdk, R.id.tv_cdk_code));
        RecyclerView gifts = cdk.findViewById(R.id.recyclerview_gift);
        // The gift list loads after a server call; exactly one gift is expected.
        await(() -> count(gifts) == 1);
        tap(gifts, "观展电子礼包（咖啡券一张）");
        await(() -> cdk.findViewById(R.id.layout_gift_detail).getVisibility() == View.VISIBLE);
        fill(cdk, R.id.et_gift_nickname, "郑礼包", R.id.et_gift_email, "gift@example.com",
                R.id.et_gift_mobile, "13711000009", R.id.et_gift_company, "样例公司", R.id.et_gift_position, "采购");
        String done = clickToast(cdk, R.id.btn_gift_exchange);
        // The toast carries the cdkey of the newest row in the store's user gifts.
        assertEquals("兑换成功，兑换码: " + last(server.store().userGifts()).get("cdkey").getAsString(), done);
        assertEquals("郑礼包", last(server.store().giftForms()).get("nickname").getAsString());
        // After the exchange the same gift row is relabelled with an exchanged suffix.
        await(() -> row(gifts, "观展电子礼包（咖啡券一张）(已兑换)") != null);
    }

    @Test
    public void theHomeGiftDialogOpensTheCodePageOnceThePhonePermissionIsGranted() throws Exception {
        ExpoMgr.getInstance().setFirstEnterMain(true);
        // Even with the first-entry flag true, a logged-in user whose gift is not yet checked gets
        // the gift dialog.
        loggedInAs(3, null, 1);
        LoginUserMgr.getInstance().setGiftChecked(false);
        MainActivity main = start(MainActivity.class, null);
        click(awaitDialog(R.id.btn_im_check).findViewById(R.id.btn_im_check));
        // Clicking check first asks for the phone state permission instead of opening the code
        // page.
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Robolectric does not answer the request, so the grant is applied and the callback is
        // called by hand with the recorded request code.
        main.onRequestPermissionsResult(shadowOf(main).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{PackageManager.PERMISSION_GRANTED});
        next(main, CdkActivity.class);
    }

    @Test
    public void invoiceDetailsOfASupplier() throws Exception {
        login("13900000002", "Expo2020b");
        MainActivity main = myTab();
        clickMyItem(main, "开票信息");
        InvoiceListActivity list = next(main, InvoiceListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        settle();
        // With no invoice saved yet, the add button is enabled.
        assertTrue(list.findViewById(R.id.btn_add_invoice).isEnabled());
        click(list, R.id.btn_add_invoice);
        Intent sent = shadowOf(list).getNextStartedActivityForResult().intent;
        InvoiceEditActivity edit = start(InvoiceEditActivity.class, sent);
        fill(edit, R.id.et_invoice_company_name, "青禾示例药业有限公司", R.id.et_invoice_account, "6200000000000002",
                R.id.et_invoice_bank, "示范银行南京分行", R.id.et_invoice_taxpayer_reg_number, "91320000SAMPLE0002",
                R.id.et_invoice_receives, "林演示", R.id.et_invoice_tel, "025-60000001",
                R.id.tv_invoice_address, "样本大道 88 号", R.id.et_invoice_post_address, "样本大道 88 号 财务部");
        assertEquals("保存成功", clickToast(edit, R.id.btn_invoice_edit_submit));
        // The saved invoice belongs to user id 2, the id this supplier phone logs in with in
        // AccountJobsTest.
        assertEquals(2, last(server.store().invoices()).get("uid").getAsInt());
        shadowOf(list).receiveResult(sent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        // Once the list reloads with the saved invoice, the add button is disabled.
        await(() -> !list.findViewById(R.id.btn_add_invoice).isEnabled());
        click(row(rows, "青禾示例药业有限公司").findViewById(R.id.tv_invoice_btn));
        InvoiceEditActivity again = start(InvoiceEditActivity.class, shadowOf(list).getNextStartedActivityForResult().intent);
        // The row's edit button reopens the editor, which loads the saved fields from the server.
        await(() -> text(again, R.id.et_invoice_bank).equals("示范银行南京分行"));
    }

    @Test
    public void feedback() throws Exception {
        login("13900000001", "Expo2020a");
        MainActivity main = myTab();
        clickMyItem(main, "意见反馈");
        FeedbackActivity feedback = next(main, FeedbackActivity.class);
        type(feedback, R.id.btn_feedback_content, "展位图希望能放大查看。");
        assertEquals("反馈成功", clickToast(feedback, R.id.btn_feedback_submit));
        // User id 1 is the account behind the phone logged in above.
        assertEquals(1, last(server.store().feedback()).get("user_id").getAsInt());
        assertEquals("展位图希望能放大查看。", last(server.store().feedback()).get("content").getAsString());
    }

    @Test
    public void report() throws Exception {
        login("13900000001", "Expo2020a");
        MainActivity main = myTab();
        clickMyItem(main, "举报");
        ReportActivity report = next(main, ReportActivity.class);
        fill(report, R.id.et_report_title, "虚假产品信息", R.id.et_report_content, "某产品页的资质图片与实际不符。");
        assertEquals("举报成功", clickToast(report, R.id.btn_report_submit));
        assertEquals(1, last(server.store().reports()).get("uid").getAsInt());
        assertEquals("虚假产品信息", last(server.store().reports()).get("title").getAsString());
    }

    /** The text of the showing dialog's message, or "". */
    private static String dialogMessage() {
        Dialog d = latestDialog();
        // Falls back to "" when no dialog is showing or it has no message view, so await can keep
        // comparing strings.
        View message = d == null || !d.isShowing() ? null : d.findViewById(android.R.id.message);
        return message == null ? "" : text(message);
    }

    /** Clicks the positive button of the showing alert (the update helper's are android.app ones). */
    private static void clickPositive() {
        Dialog d = latestDialog();
        // The support class is tried first; any other dialog is cast to the platform AlertDialog,
        // and a different type would throw.
        click(d instanceof AlertDialog ? ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((android.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void checkForUpdatesDownloadAndInstall() throws Exception {
        MainActivity main = myTab();
        clickMyItem(main, "更新检测");
        VersionUpdateActivity update = next(main, VersionUpdateActivity.class);
        // The shown version is V2.0.1; setting the server's version to 10.0.0 makes it report a
        // newer one.
        assertEquals("系统版本号：V2.0.1", text(update, R.id.tv_app_version));
        server.store().setAndroidVersion("10.0.0");
        try {
            click(update, R.id.btn_app_version_update);
            await(() -> dialogMessage().equals("有新的版本 v10.0.0，是否下载更新？"));
            clickPositive();
            // downloaded into the cache, then offered for installing
            await(() -> dialogMessage().endsWith("版本更新"));
            clickPositive();
            // The second positive button starts an installer Intent for the downloaded package.
            Intent install = shadowOf(update).getNextStartedActivity();
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertTrue(install.getData().toString().endsWith("expo_app.apk"));
        } finally {
            // Restoring the server's version keeps later tests from being offered an update.
            server.store().setAndroidVersion("2.0.1");
        }
    }

    @Test
    public void favouritesOfTheBoundAccount() throws Exception {
        boundNewUser("13711000010");
        // The product page is opened by the "productId" extra alone.
        ProductDetailActivity product = start(ProductDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra("productId", "5001"));
        settle();
        click(product, R.id.iv_product_collect_btn);
        String b2b = LoginUserMgr.getInstance().getBhUserId();
        // The favourite is stored under the B2B user id, not the app's user id.
        await(() -> server.store().userCollects().stream().anyMatch(c -> c.get("userid").getAsString().equals(b2b)));
        MainActivity main = myTab();
        // Once bound, the My tab's left button opens the favourites directly.
        click(main, R.id.navi_left_img_btn);
        CollectActivity collect = next(main, CollectActivity.class);
        RecyclerView products = fragment(collect, CollectNewsFragment.class).getView().findViewById(R.id.recyclerview);
        await(() -> count(products) == 1);
        tap(products, "示例抗感染原料 A");
        // Tapping a favourite opens the product page again with the same id.
        assertEquals("5001", shadowOf(collect).getNextStartedActivity().getStringExtra("productId"));
    }

    @Test
    public void messagesAndAnEnquiryReply() throws Exception {
        login("13900000001", "Expo2020a");
        MainActivity main = myTab();
        click(main, R.id.navi_right_img_btn);
        MessageActivity messages = next(main, MessageActivity.class);
        RecyclerView b2b = fragment(messages, MessageB2BFragment.class).getView().findViewById(R.id.recyclerview);
        await(() -> count(b2b) > 0);
        // Loading the B2B list records the ids of its messages on LoginUserMgr.
        assertTrue(LoginUserMgr.getInstance().getB2BmessageIds().contains(4001));
        ((ViewPager) messages.findViewById(R.id.view_pager)).setCurrentItem(2);
        // Moving to page 2 triggers the system message load, which the seed fills with two
        // messages.
        await(() -> LoginUserMgr.getInstance().getSysmessages() != null);
        assertEquals(2, LoginUserMgr.getInstance().getSysmessages().size());
        // the seed enquiry 4001 was sent by this buyer
        tap(b2b, "下单日期: 2020-06-30");
        B2BEnquiriesDetailActivity detail = next(messages, B2BEnquiriesDetailActivity.class);
        assertEquals("询价：示例抗感染原料 A", text(detail, R.id.tv_enquiries_subject));
        click(detail, R.id.navi_right_img_btn);
        B2BEnquiriesConversionActivity chat = next(detail, B2BEnquiriesConversionActivity.class);
        RecyclerView thread = chat.findViewById(R.id.recyclerview);
        await(() -> count(thread) >= 1);
        // The count is taken once the thread has loaded, so sending has to add exactly one row.
        int before = count(thread);
        type(chat, R.id.et_chat_content, "可以，200 kg 的交期是两周。");
        click(chat, R.id.tv_chat_send_btn);
        await(() -> count(thread) == before + 1);
        JsonObject reply = last(server.store().enquiryReplies());
        // The reply is stored against enquiry 4001 and user id 1.
        assertEquals("4001", reply.get("enquirieid").getAsString());
        assertEquals("1", reply.get("userid").getAsString());
    }

    @Test
    public void newMessageBadgeUntilTheMessagesAreOpened() throws Exception {
        // The helper is a shared singleton, so its flags are reset here to keep state from earlier
        // tests out.
        MessageCheckHelper.getInst().setInitialized(false);
        MessageCheckHelper.getInst().setHasNewMessage(false);
        login("13900000001", "Expo2020a");
        // The controller is kept so the test can pause and resume the same MainActivity later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        View badge = fragment(main, HomeFragment.class).getView().findViewById(R.id.iv_message_more_hint);
        await(() -> badge.getVisibility() == View.VISIBLE && MessageCheckHelper.getInst().isInitialized());
        // settle lets the first message check finish before the messages screen is opened.
        settle();
        click(main, R.id.layout_navi_message);
        MessageActivity messages = next(main, MessageActivity.class);
        RecyclerView b2b = fragment(messages, MessageB2BFragment.class).getView().findViewById(R.id.recyclerview);
        await(() -> count(b2b) > 0);
        // Pausing and resuming MainActivity makes it look at the badge again, and by then the
        // opened messages have cleared it.
        controller.pause().resume();
        assertEquals(View.GONE, badge.getVisibility());
    }
}
