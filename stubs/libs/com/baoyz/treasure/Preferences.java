// Stand-in for the com.baoyz.treasure library (runtime part), which no registry serves: only the members this app calls.
package com.baoyz.treasure;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an interface whose implementation stores its values in SharedPreferences. The
 * implementations (*__Treasure) are checked in, so this only documents how they save.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Preferences {

    Edit edit();

    enum Edit {
        /** Each change is saved with SharedPreferences.Editor.commit(). */
        COMMIT
    }
}
