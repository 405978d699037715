/*
 * Static helpers build an AlertDialog on the given activity. Both questions go through ask and
 * differ only in their message. The callback hears nothing when No is pressed or the dialog is
 * cancelled another way, such as the back key.
 */
package app.core;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

/**
 * Yes/No questions asked before a screen is left or the next step opens. Yes reports
 * onResult(true); No only closes the dialog. showAd shows no ad and reports false at once.
 */
public class DialogHelper {

    public interface BooleanCallback {
        void onResult(boolean yes);
    }

    public static void showExitDialog(Activity activity, BooleanCallback callback) {
        ask(activity, "Do you want to go back?", callback);
    }

    public static void showConfirmDialog(Activity activity, BooleanCallback callback) {
        ask(activity, "Do you want to continue?", callback);
    }

    public static void showAd(Activity activity, BooleanCallback callback) {
        callback.onResult(false);
    }

    /**
     * AlertDialog closes itself after either button, so no dismiss call is needed; the callback
     * runs at most once per dialog.
     */
    private static void ask(Activity activity, String message, BooleanCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton("Yes", (dialog, which) -> callback.onResult(true))
                .setNegativeButton("No", null)
                .show();
    }
}
