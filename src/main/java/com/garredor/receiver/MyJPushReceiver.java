/*
 * Handles push-service broadcasts by action. Of the four actions checked, only a received
 * notification and an opened notification reach a helper. The opened one reads the notification's
 * JSON extra and, when it holds an item id, posts that id as an EventBus event.
 */
package com.garredor.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.cc.bean.MessageEvent;
import com.garredor.interfaces.AppConstants;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class MyJPushReceiver extends BroadcastReceiver {
    private static final String TAG = "MyReceiver";
    private NotificationManager nm;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The manager is looked up on the first broadcast this receiver instance gets and then
        // kept in the field.
        if (nm == null) {
            nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        Log.d("MyJPushReceiver", "MyJPushReceiver");
        Bundle bundle = intent.getExtras();

        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            // registration is not handled

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            // custom messages are not handled

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            receivingNotification(context, bundle);

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            openNotification(context, bundle);
        }
    }

    private void receivingNotification(Context context, Bundle bundle) {
        String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
        String message = bundle.getString("cn.jpush.android.ALERT");
        String extra = bundle.getString("cn.jpush.android.EXTRA");
    }

    /**
     * 打开通知
     *
     * @param context context
     * @param bundle  bundle
     */
    private void openNotification(Context context, Bundle bundle) {
        String extra = bundle.getString("cn.jpush.android.EXTRA");
        String itemid = "";
        try {
            // optString gives an empty string when the key is absent, so a missing id reaches the
            // empty check below instead of throwing; a null or malformed extra makes the
            // JSONObject constructor throw and the method returns without posting.
            itemid = new JSONObject(extra).optString("itemid");
        } catch (Exception e) {
            return;
        }
        Log.d("tag", itemid);
        // Example: extra {"itemid":"42"} posts an open-URL event with "42", while {} yields an
        // empty id and posts nothing.
        if (!TextUtils.isEmpty(itemid)) {
            // postSticky keeps the latest event, so a subscriber that registers afterward still
            // receives it.
            EventBus.getDefault().postSticky(new MessageEvent(AppConstants.EVENT_MSG_FLAG_OPEN_URL, itemid));
        }
    }


}
