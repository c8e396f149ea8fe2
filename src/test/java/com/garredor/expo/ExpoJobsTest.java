/*
 * Robolectric tests that open each expo screen from where the app opens it, then check what it
 * shows, which activity each tap starts and with which extras, and what the test server's store
 * records. Every test begins logged out through the before-hook and logs in only through the login
 * screen or the loggedInAs helper. The helpers read list rows, pager pages and started intents
 * from the views, and the collect lookup reads the server store directly, so an assertion does not
 * depend on the screen redrawing. Within a test, taps made before a login are expected to start
 * LoginActivity and record nothing.
 */
package com.garredor.expo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.garredor.AppTest;
import com.garredor.R;
import com.garredor.activity.expo.ComingSoonActivity;
import com.garredor.activity.expo.ExhibitorActivity;
import com.garredor.activity.expo.ExpoArticleActivity;
import com.garredor.activity.expo.ExpoArticleDetailActivity;
import com.garredor.activity.expo.ExpoNewsDetailActivity;
import com.garredor.activity.expo.ExpoSearchActivity;
import com.garredor.activity.expo.PDFViewerActivity;
import com.garredor.activity.expo.VisitCardActivity;
import com.garredor.activity.expo.invitation.AudienceInvitationActivity;
import com.garredor.activity.expo.invitation.ExhibitorInvitationActivity;
import com.garredor.activity.expo.invitation.ExhibitorInvitationProductActivity;
import com.garredor.activity.expo.invitation.InvitationDetailActivity;
import com.garredor.activity.expo.invitation.ReceivedInvitationActivity;
import com.garredor.activity.expo.meeting.ExpoMeetingActivity;
import com.garredor.activity.expo.meeting.ExpoMeetingDetailActivity;
import com.garredor.activity.expo.meeting.ExpoRemindActivity;
import com.garredor.activity.expo.supplier.NewsFragment;
import com.garredor.activity.expo.supplier.SupplierDetailActivity;
import com.garredor.activity.main.ExpoFragment;
import com.garredor.activity.main.MainActivity;
import com.garredor.activity.user.BindEmailTypeActivity;
import com.garredor.activity.user.InvoiceListActivity;
import com.garredor.activity.user.LoginActivity;
import com.garredor.activity.user.ReportActivity;
import com.garredor.activity.user.WebViewActivity;
import com.garredor.activity.user.msg.MessageActivity;
import com.garredor.adapter.TabPagerAdapter;
import com.garredor.utils.LoginUserMgr;
import com.garredor.utils.MD5Utils;
import com.google.gson.JsonObject;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import cn.sharesdk.onekeyshare.OnekeyShare;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The expo jobs, each from where the program opens it. */
public class ExpoJobsTest extends AppTest {

    /**
     * Runs before every test: the login manager is reached through a shared instance, so without
     * this a login from one test would carry into the next and break the login-gate checks.
     */
    @Before
    public void loggedOut() {
        LoginUserMgr.getInstance().userLogout();
    }

    // ------------------------------------------------------------------ helpers

    /** The rows of a list (no headers or footers): the texts of each, joined, one string a row. */
    static List<String> rowTexts(View list) {
        // Throws ClassCastException if the view is not a swipe-menu list, so callers must pass the
        // list itself and not its container.
        SwipeMenuRecyclerView rv = (SwipeMenuRecyclerView) list;
        List<String> out = new ArrayList<>();
        // Adapter positions start after the header rows, so row i is read at header count plus i;
        // each row's texts are joined by single spaces, e.g. texts "A" and "B" give "A B".
        for (int i = 0; i < rows(rv); i++) out.add(String.join(" ", texts(row(rv, rv.getHeaderItemCount() + i))));
        return out;
    }

    /** The view of the pager's page, once made. */
    static View page(ViewPager pager, int position) {
        // The pager adapter hands back the page's fragment, whose view stays null until that page
        // has been created, which is why callers wait for a non-null page.
        return ((TabPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    static View pageList(ViewPager pager, int position) {
        // Gives null while the page has no view yet, so await conditions can poll it without a
        // NullPointerException.
        return page(pager, position) == null ? null : page(pager, position).findViewById(R.id.recyclerview);
    }

    /** Opens the PDF viewer, keeping every text its progress line shows after onCreate. */
    static PDFViewerActivity openPdf(Intent intent, List<String> shown) {
        // Only onCreate runs here; the listener is attached before start and resume, so every
        // progress text set from then on, such as download steps, is recorded, while texts set
        // inside onCreate are not.
        ActivityController<PDFViewerActivity> controller = Robolectric.buildActivity(PDFViewerActivity.class, intent).create();
        ((TextView) controller.get().findViewById(R.id.tv_progress_hint)).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            public void afterTextChanged(Editable s) { shown.add(s.toString()); }
        });
        // visible() attaches the window, so the viewer runs as it would on screen.
        return controller.start().resume().visible().get();
    }

    static Intent started(Activity from, Class<?> cls) {
        // Each call takes the next intent from the shadow's queue, so repeated calls check the
        // starts one by one in the order they happened.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started, expected " + cls.getSimpleName(), intent);
        // Compares the full class name of the intent's component, so a start of another screen
        // fails here with both names shown.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static Intent intent(Class<?> cls) {
        // An explicit intent built on the application context, to which tests add their own
        // extras.
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    static MainActivity expoTab() {
        MainActivity main = start(MainActivity.class, null);
        // Child 1 of the bottom tab layout is the second tab, which shows the expo fragment.
        click(((ViewGroup) main.findViewById(R.id.main_tab_layout)).getChildAt(1));
        return main;
    }

    static View expoTabView(MainActivity main) {
        // Looks through the fragments the activity holds and returns the first ExpoFragment's
        // view; if there is none, the test fails with an AssertionError.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ExpoFragment) return f.getView();
        }
        throw new AssertionError("no expo tab");
    }

    /** The server's collect of this user, item and kind (cid 0 activity, 1 article), or null. */
    static JsonObject collect(int userid, String articleId, int cid) {
        // A match needs all three of userid as an int, article_id as a string and cid as an int;
        // the first match is returned.
        for (JsonObject c : server.store().collects()) {
            if (c.get("userid").getAsInt() == userid && c.get("article_id").getAsString().equals(articleId) && c.get("cid").getAsInt() == cid) return c;
        }
        return null;
    }


    @Test
    public void expoTabListsActivitiesAndArticlesAndOpensThem() throws Exception {
        MainActivity main = expoTab();
        View tab = expoTabView(main);
        View list = tab.findViewById(R.id.recyclerview);
        // activities: the two newest of all; articles: the two pinned ones
        await(() -> find(list, "本届展会新增制药装备展区") != null);
        tap(list, "青年科研人员交流会");
        Intent detail = started(main, ExpoArticleDetailActivity.class);
        // Activities open the detail with type 10; the more-button below opens the article list
        // with type 11.
        assertEquals(104, detail.getIntExtra("articleId", 0));
        assertEquals(10, detail.getIntExtra("type", 0));
        tap(list, "展会观众预登记正式开启");
        assertEquals(201, started(main, ExpoArticleDetailActivity.class).getIntExtra("articleId", 0));
        // The more-button lives inside a list row, so it is found by walking the rows, not through
        // the activity.
        click(moreOf(list, R.id.tv_expo_article_more_btn));
        Intent more = started(main, ExpoArticleActivity.class);
        assertEquals(11, more.getIntExtra("type", 0));
        tap(list, "预约会谈");
        // The meeting entry opens a web page with a fixed URL, not a native screen.
        assertEquals("https://meetings.expo-site.example/", started(main, WebViewActivity.class).getStringExtra("url"));
        click(tab.findViewById(R.id.et_search_keyword));
        started(main, ExpoSearchActivity.class);
    }

    static View moreOf(View list, int id) {
        RecyclerView rv = (RecyclerView) list;
        // Walks adapter positions, not child views, so headers and footers are searched too; a
        // position whose row view is null is skipped.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View r = row(rv, i);
            if (r != null && r.findViewById(id) != null) return r.findViewById(id);
        }
        throw new AssertionError("no more button");
    }


    @Test
    public void readArticleThenCollectLikeReportAfterLogin() throws Exception {
        ExpoArticleActivity articles = start(ExpoArticleActivity.class, intent(ExpoArticleActivity.class).putExtra("title", "资讯").putExtra("type", 11));
        View list = articles.findViewById(R.id.recyclerview);
        // Waits for the four articles of type 11 to load before anything is tapped.
        await(() -> rows(list) == 4);
        assertEquals("资讯", text(articles, R.id.navi_title_txt));
        tap(list, "参展商手册发布");
        ExpoArticleDetailActivity detail = next(articles, ExpoArticleDetailActivity.class);
        await(() -> "参展商手册发布".equals(text(detail, R.id.tv_article_title)));
        assertEquals("资讯详情", text(detail, R.id.navi_title_txt));
        // The neighbour labels come from the detail reply: the previous one here is the article
        // listed after it, the next one the article before it.
        assertEquals("上一篇: 展馆交通与住宿指南", text(detail, R.id.tv_last_article));
        assertEquals("下一篇: 本届展会新增制药装备展区", text(detail, R.id.tv_next_article));
        click(detail, R.id.tv_next_article);
        // Tapping the next label opens another detail screen with that article's id instead of
        // reloading this one.
        assertEquals(202, started(detail, ExpoArticleDetailActivity.class).getIntExtra("articleId", 0));

        // collecting asks for a login first
        click(detail, R.id.tv_collect_btn);
        // The collect tap above started a login; after logging in there, the same button is tapped
        // again on the detail screen, which is still open.
        logIn(next(detail, LoginActivity.class), "13900000001", "Expo2020a");
        click(detail, R.id.tv_collect_btn);
        // Kind 1 marks an article collect; the title is saved with it and checked next.
        await(() -> collect(1, "203", 1) != null);
        assertEquals("参展商手册发布", collect(1, "203", 1).get("title").getAsString());
        click(detail, R.id.tv_zan_btn);
        // The like button toggles: the first tap shows a count of 1 and the second takes it back
        // to 0.
        await(() -> "赞(1)".equals(text(detail, R.id.tv_zan_btn)));
        click(detail, R.id.tv_zan_btn);
        await(() -> "赞(0)".equals(text(detail, R.id.tv_zan_btn)));
        click(detail, R.id.tv_collect_btn);
        // A second collect tap removes the server record instead of adding another.
        await(() -> collect(1, "203", 1) == null);
        click(detail, R.id.tv_jb_btn);
        started(detail, ReportActivity.class);
    }


    @Test
    public void searchFillsBothTabsAndOpensResult() throws Exception {
        MainActivity main = expoTab();
        click(expoTabView(main).findViewById(R.id.et_search_keyword));
        ExpoSearchActivity search = next(main, ExpoSearchActivity.class);
        ViewPager pager = search.findViewById(R.id.view_pager);
        // the empty keyword on open lists everything
        await(() -> pageList(pager, 0) != null && rows(pageList(pager, 0)) == 4);
        ((EditText) search.findViewById(R.id.et_search_keyword)).setText("论坛");
        click(search, R.id.iv_search_btn);
        // The keyword narrows the first tab from four rows to one.
        await(() -> rows(pageList(pager, 0)) == 1);
        // The sliding tab layout's child 0 is its tab strip, and the strip's child 1 is the second
        // tab.
        click(((ViewGroup) ((ViewGroup) search.findViewById(R.id.sliding_tab_layout)).getChildAt(0)).getChildAt(1));
        // The second tab shows its empty view once its search returns nothing.
        await(() -> page(pager, 1) != null && page(pager, 1).findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        assertEquals(0, rows(pageList(pager, 1)));
        // Back on the first tab, the one matching row opens an activity detail with type 10.
        pager.setCurrentItem(0);
        tap(pageList(pager, 0), "开幕式暨产业发展论坛");
        Intent detail = started(search, ExpoArticleDetailActivity.class);
        assertEquals(101, detail.getIntExtra("articleId", 0));
        assertEquals(10, detail.getIntExtra("type", 0));
    }


    @Test
    public void industryChainItemAndSupplierNewsTappedInTheShopAndShared() throws Exception {
        ExpoNewsDetailActivity chain = start(ExpoNewsDetailActivity.class, intent(ExpoNewsDetailActivity.class)
                .putExtra("title", "全产业链详情").putExtra("detailId", "602").putExtra("type", 11));
        await(() -> "药用辅料产业链概览".equals(text(chain, R.id.tv_news_title)));
        assertEquals("2020-04-02", text(chain, R.id.tv_news_time));
        assertEquals("全产业链详情", text(chain, R.id.navi_title_txt));

        SupplierDetailActivity shop = start(SupplierDetailActivity.class, intent(SupplierDetailActivity.class).putExtra("companyId", "3003"));
        // The third entry of the shop's tab menu shows the NewsFragment.
        click(((ViewGroup) shop.findViewById(R.id.layout_tab_menu)).getChildAt(2));
        View news = fragment(shop, NewsFragment.class).getView();
        await(() -> count(news, R.id.recyclerview) == 1);
        click(row(news, R.id.recyclerview, 0));
        ExpoNewsDetailActivity supplier = next(shop, ExpoNewsDetailActivity.class);
        assertEquals("北辰演示生物签署合作协议", text(supplier, R.id.tv_news_title));
        assertEquals("2020-05-15", text(supplier, R.id.tv_news_time));
        tap(supplier, "分享");
        // Sharing uses the news title as its text and a web URL built from the news id.
        assertEquals("北辰演示生物签署合作协议", OnekeyShare.getLastShown().getText());
        assertEquals("https://app.trade-fair.example/web/news/5502", OnekeyShare.getLastShown().getUrl());
    }


    @Test
    public void brochurePdfIsDownloadedAndHandedToThePdfView() throws Exception {
        MainActivity main = expoTab();
        View list = expoTabView(main).findViewById(R.id.recyclerview);
        // The brochure entry on the expo tab starts the PDF viewer, not a web page.
        tap(list, "整合营销");
        List<String> shown = new ArrayList<>();
        PDFViewerActivity pdf = openPdf(started(main, PDFViewerActivity.class), shown);
        String url = pdf.getIntent().getStringExtra("pdfUrl");
        assertEquals("https://files.expo-storage.example/pdf/zhyx_2020.pdf", url);
        await(() -> shown.contains("加载PDF文件中..."));
        // The download-complete text has to come before the loading text, so loading begins only
        // after the file has been saved.
        assertTrue(shown.indexOf("下载完成") < shown.indexOf("加载PDF文件中..."));
        // The expected path is the files-dir path with the URL's MD5 and ".pdf" appended directly,
        // and the file there must hold exactly the bytes the server serves.
        File file = new File(pdf.getFilesDir().getPath() + MD5Utils.MD5Encode(url) + ".pdf");
        assertArrayEquals(served("/pdf/zhyx_2020.pdf"), Files.readAllBytes(file.toPath()));
    }

    static byte[] served(String path) throws Exception {
        // The same server path is fetched over a plain connection, giving the bytes the saved file
        // is compared with.
        try (InputStream in = new URL(server.url() + path).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // Reads 4096-byte chunks until read returns -1; n counts the bytes of each chunk, so a
            // short last chunk is copied exactly.
            for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }


    @Test
    public void shareAnActivityThroughOnekeyShare() throws Exception {
        ExpoArticleDetailActivity detail = start(ExpoArticleDetailActivity.class, intent(ExpoArticleDetailActivity.class)
                .putExtra("articleId", 101).putExtra("type", 10));
        await(() -> "开幕式暨产业发展论坛".equals(text(detail, R.id.tv_article_title)));
        assertEquals("活动详情", text(detail, R.id.navi_title_txt));
        tap(detail, "分享");
        OnekeyShare share = OnekeyShare.getLastShown();
        // The share sheet gets a fixed title, the activity's title as its text, and a web URL that
        // carries the activity id.
        assertEquals("分享到...", share.getTitle());
        assertEquals("开幕式暨产业发展论坛", share.getText());
        assertEquals("https://app.trade-fair.example/web/activity/101", share.getUrl());
        // The title link and the share link are the same URL.
        assertEquals(share.getUrl(), share.getTitleUrl());
        assertNotNull(share.getImageData());
    }


    @Test
    public void browseMeetingsByThemeAndDaySignUpAndListMine() throws Exception {
        // Meeting sign-up needs a user, so the test logs in before opening the meetings.
        logIn(start(LoginActivity.class, null), "13900000001", "Expo2020a");
        ExpoMeetingActivity meetings = start(ExpoMeetingActivity.class, null);
        ViewPager pager = meetings.findViewById(R.id.view_pager);
        // Four day pages are expected, and the first lists four meetings before any filter.
        await(() -> pager.getAdapter().getCount() == 4 && pageList(pager, 0) != null && rows(pageList(pager, 0)) == 4);
        // The label of the second tab in the strip gives the day of that page.
        assertEquals("6月22日", ((TextView) ((ViewGroup) ((ViewGroup) meetings.findViewById(R.id.sliding_tab_layout)).getChildAt(0)).getChildAt(1)).getText().toString());
        // Tapping a theme in the flow layout filters the first page down to two meetings.
        tap(meetings.findViewById(R.id.flow_layout), "技术研讨");
        await(() -> rows(pageList(pager, 0)) == 2);
        pager.setCurrentItem(1);
        // The second day's page loads its own list, with one meeting under the same theme.
        await(() -> pageList(pager, 1) != null && rows(pageList(pager, 1)) == 1);
        tap(pageList(pager, 1), "连续制造技术研讨会");
        ExpoMeetingDetailActivity detail = next(meetings, ExpoMeetingDetailActivity.class);
        // The detail is ready once both its title and its two agenda rows are shown.
        await(() -> "连续制造技术研讨会".equals(text(detail, R.id.tv_meeting_title)) && rows(detail.findViewById(R.id.recyclerview)) == 2);
        assertEquals("地点: 示范国际博览中心 会议室 2", text(detail, R.id.tv_meeting_address));
        assertTrue(rowTexts(detail.findViewById(R.id.recyclerview)).get(0).contains("连续制造概述"));
        click(detail, R.id.btn_meeting_apply);
        await(() -> "报名成功".equals(toast()));
        // The server must hold a sign-up for that uid and meeting id, not just show the toast.
        assertTrue(server.store().meetingSignups().stream().anyMatch(s -> "2001".equals(s.get("uid").getAsString()) && "9002".equals(s.get("mid").getAsString())));
        click(detail, R.id.tv_meeting_agenda_download);
        // The agenda download opens a web page whose URL ends with the meeting id.
        assertEquals("http://expo.example/home/api2018/exportmeeting/id/9002", started(detail, WebViewActivity.class).getStringExtra("url"));

        click(meetings, R.id.navi_right_txt_btn);
        // The right title button opens the user's own meetings, which should now list the one just
        // signed up for.
        ExpoRemindActivity mine = next(meetings, ExpoRemindActivity.class);
        ViewPager minePager = mine.findViewById(R.id.view_pager);
        await(() -> pageList(minePager, 0) != null && rowTexts(pageList(minePager, 0)).stream().anyMatch(r -> r.contains("连续制造技术研讨会")));
        assertTrue(texts(pageList(minePager, 0)).contains("时间: 2020-06-22 14:00-17:00"));
    }


    @Test
    public void exhibitorListShowsEnglishThenChineseAndSearches() throws Exception {
        ExhibitorActivity exhibitors = start(ExhibitorActivity.class, null);
        View list = exhibitors.findViewById(R.id.recyclerview);
        // All six exhibitors are listed, with English-named ones first and Chinese-named ones from
        // the fourth row on.
        await(() -> rows(list) == 6);
        List<String> all = rowTexts(list);
        assertTrue(all.get(0), all.get(0).startsWith("Harbor Sample Trading LLC"));
        assertTrue(all.get(3), all.get(3).startsWith("青禾示例药业有限公司"));
        ((EditText) exhibitors.findViewById(R.id.et_search_keyword)).setText("Sample");
        click(exhibitors, R.id.iv_search_btn);
        // A Latin keyword matches names in both scripts: three rows, English first.
        await(() -> rows(list) == 3);
        List<String> found = rowTexts(list);
        assertTrue(found.get(0).startsWith("Harbor Sample Trading LLC"));
        assertTrue(found.get(2).startsWith("蓝岸样本化工有限公司"));
        // back in search mode clears the search instead of leaving
        click(exhibitors, R.id.tv_search_cancel_btn);
        // Cancelling the search brings the full list of six back, and the screen stays open.
        await(() -> rows(list) == 6);
        assertFalse(exhibitors.isFinishing());
    }


    @Test
    public void visitCardFromExpoTabAndInvitationScreensOpen() throws Exception {
        MainActivity main = expoTab();
        click(expoTabView(main).findViewById(R.id.tv_expo_visit_card_btn));
        VisitCardActivity card = next(main, VisitCardActivity.class);
        // The pre-registration number stays hidden until its button is tapped; then the button
        // hides and the number shows.
        assertEquals(View.GONE, card.findViewById(R.id.tv_expo_pre_reg_no).getVisibility());
        click(card, R.id.tv_expo_pre_reg_btn);
        assertEquals(View.VISIBLE, card.findViewById(R.id.tv_expo_pre_reg_no).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.tv_expo_pre_reg_btn).getVisibility());

        // The audience invitation screen only has its title checked.
        assertEquals("邀友参观", text(start(AudienceInvitationActivity.class, null), R.id.navi_title_txt));
        ExhibitorInvitationActivity invitation = start(ExhibitorInvitationActivity.class, null);
        click(invitation, R.id.btn_invitation_select_product);
        next(invitation, ExhibitorInvitationProductActivity.class);
        // Generating an invitation opens its detail, whose right title button leads to the
        // received invitations.
        click(invitation, R.id.btn_invitation_generate);
        InvitationDetailActivity generated = next(invitation, InvitationDetailActivity.class);
        click(generated, R.id.navi_right_txt_btn);
        next(generated, ReceivedInvitationActivity.class);
    }

    // ------------------------------------------------------------------ rules the jobs rest on

    @Test
    public void expoTabGatesMessagesByLoginAndInvoicesByBoundSupplier() throws Exception {
        MainActivity main = expoTab();
        View tab = expoTabView(main);
        View list = tab.findViewById(R.id.recyclerview);
        click(tab.findViewById(R.id.tv_expo_message_btn));
        // Logged out, both the message button and the invoice entry go to login.
        started(main, LoginActivity.class);
        tap(list, "开票信息");
        started(main, LoginActivity.class);
        loggedInAs(3, "", 1);
        tap(list, "开票信息");
        // With an empty second argument to loggedInAs, the invoice entry leads to the
        // email-binding screen.
        started(main, BindEmailTypeActivity.class);
        loggedInAs(1, "2001", 1);
        tap(list, "开票信息");
        // For this user nothing starts; a dialog tells them to contact support to open a supplier
        // account.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(texts(latestDialog().getWindow().getDecorView()).contains("需要提前联系客服，开通供应商账号"));
        loggedInAs(2, "3001", 2);
        tap(list, "开票信息");
        // Only the last user reaches the invoice list, and now messages open too.
        started(main, InvoiceListActivity.class);
        click(tab.findViewById(R.id.tv_expo_message_btn));
        started(main, MessageActivity.class);
    }

    @Test
    public void articleDetailEdgesGatesAndCollectKinds() throws Exception {
        // the newest article has no previous one; actions ask for a login and send nothing
        ExpoArticleDetailActivity first = start(ExpoArticleDetailActivity.class, intent(ExpoArticleDetailActivity.class)
                .putExtra("articleId", 204).putExtra("type", 11));
        await(() -> "展馆交通与住宿指南".equals(text(first, R.id.tv_article_title)));
        assertEquals("上一篇: 无", text(first, R.id.tv_last_article));
        // With no previous article, its label starts nothing.
        click(first, R.id.tv_last_article);
        assertNull(shadowOf(first).getNextStartedActivity());
        click(first, R.id.tv_zan_btn);
        started(first, LoginActivity.class);
        click(first, R.id.tv_jb_btn);
        started(first, LoginActivity.class);
        // The like tap made while logged out must leave no like for this article on the server.
        assertTrue(server.store().likes().stream().noneMatch(l -> "204".equals(l.get("article_id").getAsString())));

        start(ExpoArticleDetailActivity.class, intent(ExpoArticleDetailActivity.class).putExtra("articleId", 999).putExtra("type", 10));
        // An unknown article id makes the screen show a not-found toast.
        await(() -> "内容不存在".equals(toast()));

        // an activity is collected as kind 0; a collect made elsewhere meanwhile (20011) counts as collected
        loggedInAs(2, "3001", 2);
        Intent activity = intent(ExpoArticleDetailActivity.class).putExtra("articleId", 102).putExtra("type", 10);
        ExpoArticleDetailActivity two = start(ExpoArticleDetailActivity.class, activity);
        // latestDialog, taken right after a start, is that screen's loading dialog; waiting for it
        // to close means the collect state has been read.
        Dialog twoLoading = latestDialog();
        await(() -> !twoLoading.isShowing());
        // A second screen on the same activity loads while no collect exists, so it starts as not
        // collected.
        ExpoArticleDetailActivity one = start(ExpoArticleDetailActivity.class, activity);
        Dialog oneLoading = latestDialog();
        await(() -> !oneLoading.isShowing());
        click(one, R.id.tv_collect_btn);
        await(() -> collect(2, "102", 0) != null);
        // The first screen has collected meanwhile, so the tap on the second finds the collect
        // already there and must treat the item as collected.
        click(two, R.id.tv_collect_btn);
        await(() -> !twoLoading.isShowing());
        // After the second screen's loading closes again, its next tap uncollects, which removes
        // the kind-0 record.
        click(two, R.id.tv_collect_btn);
        await(() -> collect(2, "102", 0) == null);
    }

    @Test
    public void webPagesRelativeLinksPdfCacheAndDownloadFailure() throws Exception {
        ComingSoonActivity host = start(ComingSoonActivity.class, null);
        // A relative path is joined to the web base URL, and the given title gives way to the
        // screen's own.
        WebViewActivity.openUrl(host, "FAQ", "faq");
        WebViewActivity faq = next(host, WebViewActivity.class);
        assertEquals("常见问题", text(faq, R.id.navi_title_txt));
        assertEquals("https://app.trade-fair.example/web/faq", shadowOf((android.webkit.WebView) faq.findViewById(R.id.webview)).getLastLoadedUrl());
        WebViewActivity.openUrl(host, "空", "");
        // An empty URL starts no screen.
        assertNull(shadowOf(host).getNextStartedActivity());

        // a .pdf link goes to the viewer; the second open reads the kept file without a download
        String url = "https://files.expo-storage.example/pdf/zhyx_2020.pdf";
        WebViewActivity.openUrl(host, "整合营销", url);
        List<String> shown = new ArrayList<>();
        PDFViewerActivity pdf = openPdf(started(host, PDFViewerActivity.class), shown);
        await(() -> shown.contains("加载PDF文件中..."));
        PDFViewerActivity again = start(PDFViewerActivity.class, pdf.getIntent());
        // The reopened viewer shows the loading text as soon as it starts, reading the kept file
        // without a download.
        assertEquals("加载PDF文件中...", text(again, R.id.tv_progress_hint));

        List<String> failed = new ArrayList<>();
        openPdf(intent(PDFViewerActivity.class).putExtra("title", "x")
                .putExtra("pdfUrl", "https://files.expo-storage.example/pdf/none.pdf"), failed);
        // A missing file gives a failure text with the HTTP status, and loading never starts.
        await(() -> failed.stream().anyMatch(t -> t.startsWith("下载失败: ") && t.contains("404")));
        assertFalse(failed.contains("加载PDF文件中..."));
    }

    @Test
    public void shareNeedsContentAndInvitationPagesOfferIt() throws Exception {
        ComingSoonActivity host = start(ComingSoonActivity.class, null);
        WebViewActivity.openUrl(host, "参观导览", "daolan");
        WebViewActivity page = next(host, WebViewActivity.class);
        OnekeyShare before = OnekeyShare.getLastShown();
        // This page has no share content, so the share button shows no new sheet.
        page.onShareBtnClick(null);
        assertSame(before, OnekeyShare.getLastShown());

        String url = "http://invite.expo-cloud.example/home/yqh/index/source/app";
        WebViewActivity.openUrl(host, "观众\n邀请函", url);
        WebViewActivity invite = next(host, WebViewActivity.class);
        android.webkit.WebView web = invite.findViewById(R.id.webview);
        // The page-finished callback is run by hand, which for an invitation page brings up a
        // dialog saying it must be shared to open.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        Dialog dialog = latestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("邀请函需要分享到微信打开"));
        click(dialog.findViewById(R.id.cc_tv_alert_confirm));
        OnekeyShare share = OnekeyShare.getLastShown();
        assertNotSame(before, share);
        assertEquals("邀请函", share.getTitle());
        // Confirming shares the page with a fixed title and the screen title, with its line break
        // removed, as the text.
        assertEquals("观众邀请函", share.getText());
        assertEquals(url, share.getUrl());
    }
}
