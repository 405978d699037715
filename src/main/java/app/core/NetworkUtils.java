/*
 * Static shared state: the last no-internet dialog, the retry listener and two values other
 * screens read. A caller sets the retry listener before showing the dialog, and Retry then calls
 * it while the dialog stays open.
 */
package app.core;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Network state and the no-internet dialog, plus two values the splash screen keeps for later.
 */
public class NetworkUtils {
    public static AlertDialog dialog;
    public static boolean vpnConnected;
    public static String appData;
    private static RetryListener retryListener;

    public interface RetryListener {
        void onRetry();
    }

    public static boolean isNetworkAvailable(Context context) {
        // The context argument is not used; ActivityUtils gives the answer.
        return ActivityUtils.isNetworkAvailable();
    }

    public static void setRetryListener(RetryListener listener) {
        retryListener = listener;
    }

    /**
     * Retry does not close the dialog; the listener dismisses it once the network is back.
     */
    public static void showNoInternetDialog(Activity activity) {
        // Each call replaces the stored dialog, so only the newest one can be dismissed through
        // it.
        dialog = new AlertDialog.Builder(activity)
                .setTitle("No internet")
                .setMessage("There is no internet connection. Connect and press Retry.")
                .setCancelable(false)
                .setPositiveButton("Retry", null)
                .create();
        dialog.show();
        // Set after show because getButton returns null until the dialog is shown. A retry
        // listener must be set first, or the click dereferences null.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> retryListener.onRetry());
    }
}
