package app.core;

import android.content.Context;

/**
 * Stand-in for the database SDK's app set-up: the in-memory CloudDatabase needs none.
 */
public class CloudApp {

    public static void initializeApp(Context context) {
    }
}
