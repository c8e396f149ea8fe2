/*
 * Declares committed boolean flags for the app tutorial, first start and first entry to main. Only
 * the tutorial flag has its own removal; clear wipes the whole store.
 */
package com.garredor.interfaces;

import com.baoyz.treasure.Clear;
import com.baoyz.treasure.Preferences;
import com.baoyz.treasure.Remove;

@Preferences(edit = Preferences.Edit.COMMIT)
public interface ExpoSp {

    boolean getAppTutorial();

    void setAppTutorial(boolean apptutorial);

    boolean getFirstEnterMain();

    boolean getFirstStart();

    boolean setFirstStart(boolean firststart);

    void setFirstEnterMain(boolean firstentermain);

    @Remove
    void removeAppTutorial();

    @Clear
    void clear();
}
