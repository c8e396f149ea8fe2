/*
 * Implements ExpoSp on one SharedPreferences file and stores each flag as a boolean under a
 * lowercase key: "apptutorial", "firststart" or "firstentermain". A read of an absent key returns
 * false, so after a fresh install or clear() every flag reads as unset. Every write commits
 * synchronously.
 */
package com.garredor.interfaces;

import android.content.Context;
import android.content.SharedPreferences;

import com.baoyz.treasure.Converter;

public class ExpoSp__Treasure implements ExpoSp {
    private SharedPreferences mPreferences;
    private SharedPreferences mConfigPreferences;
    private Converter.Factory mConverterFactory;

    public ExpoSp__Treasure(Context context, Converter.Factory factory) {
        this.mPreferences = context.getSharedPreferences("exposp", 0);
        this.mConverterFactory = factory;
    }

    public ExpoSp__Treasure(Context context, Converter.Factory factory, String spname) {
        this.mConverterFactory = factory;
        // spname "a" opens "exposp_a", a store independent of the default "exposp".
        this.mPreferences = context.getSharedPreferences("exposp" + "_" + spname, 0);
    }

    public boolean getAppTutorial() {
        boolean value = this.mPreferences.getBoolean("apptutorial", false);
        return value;
    }

    public void setAppTutorial(boolean apptutorial) {
        this.mPreferences.edit().putBoolean("apptutorial", apptutorial).commit();
    }

    public boolean getFirstEnterMain() {
        boolean value = this.mPreferences.getBoolean("firstentermain", false);
        return value;
    }

    public boolean getFirstStart() {
        boolean value = this.mPreferences.getBoolean("firststart", false);
        return value;
    }

    /**
     * Unlike the other setters, this one returns the result of commit(), which is true only when
     * the value was written to storage.
     */
    public boolean setFirstStart(boolean firststart) {
        return this.mPreferences.edit().putBoolean("firststart", firststart).commit();
    }

    public void setFirstEnterMain(boolean firstentermain) {
        this.mPreferences.edit().putBoolean("firstentermain", firstentermain).commit();
    }

    public void removeAppTutorial() {
        this.mPreferences.edit().remove("apptutorial").commit();
    }

    public void clear() {
        this.mPreferences.edit().clear().commit();
    }
}
