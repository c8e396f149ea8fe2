/*
 * Singleton facade over the Treasure-backed ExpoSp. It exposes three boolean flags: the tutorial,
 * first entry to the main screen, and first start. Each accessor reads or writes straight through
 * to preferences, so the values persist across launches.
 */
package com.garredor.utils;

import com.baoyz.treasure.Treasure;
import com.cc.utils.GsonConverterFactory;
import com.garredor.EXApp;
import com.garredor.interfaces.ExpoSp;

public class ExpoMgr {


    /**
     * Sets the global Gson converter on Treasure, as the other managers also do, so it is in place
     * whichever manager is built first.
     */
    private ExpoMgr() {
        Treasure.setConverterFactory(new GsonConverterFactory());
    }

    private static class LazyHolder {
        private static final ExpoMgr mgr = new ExpoMgr();
    }

    public static ExpoMgr getInstance() {
        return LazyHolder.mgr;
    }

    private ExpoSp appSp;

    /**
     * Created on first access using the application context and reused afterward.
     */
    public ExpoSp getExpoSp() {
        if (appSp == null) {
            appSp = Treasure.get(EXApp.getEXApp(), ExpoSp.class);
        }
        return appSp;
    }

    public boolean getAppTutorial() {
        return getExpoSp().getAppTutorial();
    }

    public void setAppTutorial(boolean appTutorial) {
        getExpoSp().setAppTutorial(appTutorial);
    }

    public boolean getFirstEnterMain() {
        return getExpoSp().getFirstEnterMain();
    }

    public void setFirstEnterMain(boolean firstEnterMain) {
        getExpoSp().setFirstEnterMain(firstEnterMain);
    }

    public boolean getFirstStart() {
        return getExpoSp().getFirstStart();
    }

    public void setFirstStart(boolean firstStart) {
        getExpoSp().setFirstStart(firstStart);
    }
}
