/*
 * Application class that exposes itself through a static getter and prepares the preference store
 * at startup.
 */
package valrodex.lifecash.moneycredit.bankapproval.Other;

import android.app.Application;

import app.core.AppPreferences;

/**
 * The application. Holds itself in a static field so the preference helpers have a context.
 */
public class AppController extends Application {
    private static AppController instance;

    public static AppController getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before AppPreferences.init() runs, so getInstance() already returns this
        // application during that call.
        instance = this;
        AppPreferences.init();
    }
}
