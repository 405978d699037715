// Stand-in for the ad library's splash ad: no ad is shown; the listener hears "no ad" at once.
package app.core;

import android.app.Activity;

public class SplashAdManager {

    public interface AdListener {
        void onAdComplete(boolean adShown);
    }

    public static void showSplashAd(Activity activity, AdListener listener) {
        listener.onAdComplete(false);
    }
}
