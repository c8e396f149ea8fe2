package com.cc;

import android.app.Application;

/**
 * Base Application of the app; com.garredor.EXApp extends it and does its own set-up.
 */
public class App extends Application {
}
