// Stand-in for the JPush client SDK (cn.jpush), an outside push service no registry serves: only the members this app calls.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {

    /**
     * @param code 0 when the alias and tags were set
     */
    void gotResult(int code, String alias, Set<String> tags);
}
