// Stand-in for the JPush client SDK (cn.jpush), an outside push service no registry serves: only the members this app calls.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

/**
 * No push service is reached: start-up calls do nothing, and setting an alias and tags succeeds
 * at once.
 */
public class JPushInterface {

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
        if (callback != null) {
            // Answers at once with 0; the SDK answers later, from its server.
            callback.gotResult(0, alias, tags);
        }
    }
}
