// Stand-in for the MobSDK (com.mob), the base of an outside sharing service no registry serves: only the members this app calls.
package com.mob;

import android.content.Context;

/**
 * No service is reached: initialising does nothing.
 */
public class MobSDK {

    public static void init(Context context) {
    }
}
