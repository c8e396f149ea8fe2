/*
 * Simulates push notifications by broadcasting the push SDK's intents to the app's receivers, then
 * running the main looper so the receiver handles them at once. With MainActivity running, an
 * opened notification carrying an itemid opens that article's detail. Received notifications, and
 * opened ones without an itemid, leave no pending sticky event. An opened one with an itemid
 * leaves a sticky event with flag 10001, which a MainActivity started later takes once, opening
 * the detail by newsId.
 */
package com.garredor.industry;

import android.content.Intent;

import com.cc.bean.MessageEvent;
import com.garredor.R;
import com.garredor.activity.industry.IndustryNewsDetailActivity;
import com.garredor.activity.main.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An opened push notification reaches MyJPushReceiver (from the manifest), then MainActivity opens the item. */
public class PushTest extends IndustryTestBase {

    /** The broadcast the push SDK sends to the app's receivers. */
    private static void push(String action, String extra) {
        // The category lets the broadcast match the app's receiver filters.
        Intent intent = new Intent(action).addCategory("com.sample.expo");
        // The notification's JSON payload goes in the EXTRA key; a null extra leaves the key out.
        if (extra != null) intent.putExtra("cn.jpush.android.EXTRA", extra);
        intent.putExtra("cn.jpush.android.ALERT", "示例推送");
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void anOpenedNotificationOpensItsArticleOnTheMainScreen() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", "{\"itemid\":\"8002\"}");

        IndustryNewsDetailActivity detail = next(main, IndustryNewsDetailActivity.class);
        await(() -> text(detail, R.id.tv_article_title).equals("辅料市场需求稳步增长"));
        assertEquals("资讯详情", text(detail, R.id.navi_title_txt));
    }

    @Test
    public void onlyAnOpenedNotificationWithAnItemidCountsAndItWaitsForTheMainScreen() throws Exception {
        // EXApp's start posts sticky flags of the same class (banners 9, ads 1001): let them come first.
        Flags flags = new Flags();
        EventBus.getDefault().register(flags);
        // EventBus keeps only the latest sticky event per class, so a startup event posted after a
        // push would replace the push's sticky; this waits for both startup flags first.
        await(() -> flags.seen.contains(9) && flags.seen.contains(1001));
        // Unregistered again, so this subscriber gets no events later in the test.
        EventBus.getDefault().unregister(flags);

        push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "{\"itemid\":\"8001\"}");
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", "{\"other\":\"8001\"}");
        // Neither a received notification nor an opened one without an itemid leaves flag 10001
        // behind.
        assertFalse(pushPending());

        // Opened while the main screen was not there: the sticky flag waits for MainActivity, which takes it once.
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", "{\"itemid\":\"8004\"}");
        assertTrue(pushPending());
        MainActivity main = start(MainActivity.class, null);
        // On start, MainActivity takes the sticky event and starts the detail with the pushed
        // itemid as newsId.
        assertEquals("8004", shadowOf(main).getNextStartedActivity().getStringExtra("newsId"));
        // Taking the event also removes the sticky, so it is handled only once.
        assertFalse(pushPending());
    }

    private static boolean pushPending() {
        MessageEvent sticky = EventBus.getDefault().getStickyEvent(MessageEvent.class);
        // Pending only if the latest sticky MessageEvent is the push flag, 10001.
        return sticky != null && sticky.getFlag() == 10001;
    }

    /**
     * Records the flag of each MessageEvent it receives; being sticky, it also receives the stored
     * sticky events as soon as it is registered.
     */
    public static class Flags {
        final Set<Integer> seen = new HashSet<>();

        @Subscribe(sticky = true)
        public void onEvent(MessageEvent event) {
            seen.add(event.getFlag());
        }
    }
}
