// Stand-in for the ad library's start-up: there is no ad network, so only the ad settings are
// set up.
package app.core;

import android.app.Activity;

public class AppInitializer {

    public static void init(Activity activity) {
        AdsConfig.initialize(activity);
    }
}
