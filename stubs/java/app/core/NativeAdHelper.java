// Stand-in for the ad library's native ads: no ad is loaded, and the ad slot is hidden.
package app.core;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NativeAdHelper {

    /**
     * Hides the ad container and its divider row; the call-to-action view goes with the container.
     */
    public static void loadNativeAd(Activity activity, LinearLayout nativeAd, LinearLayout line, TextView button) {
        nativeAd.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
    }

    /**
     * The exit dialog is on when the config's back-click count (AdsConfig.backClick) is above 0.
     */
    public static boolean shouldShowExitDialog() {
        return AdsConfig.backClick > 0;
    }
}
