package app.core;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

/**
 * Yes/No questions asked before a screen is left or the next step opens. Yes reports
 * onResult(true); No only closes the dialog. The ad names show no ad and report false at once.
 */
public class DialogHelper {

    public interface BooleanCallback {
        void onResult(boolean yes);
    }

    public static void showExitDialog(Activity activity, BooleanCallback callback) {
        ask(activity, "Do you want to go back?", callback);
    }

    public static void showBackDialog(Activity activity, BooleanCallback callback) {
        showExitDialog(activity, callback);
    }

    public static void showOnBack(Activity activity, BooleanCallback callback) {
        showExitDialog(activity, callback);
    }

    public static void handleBack(Activity activity, BooleanCallback callback) {
        showExitDialog(activity, callback);
    }

    public static void onBack(Activity activity, BooleanCallback callback) {
        showExitDialog(activity, callback);
    }

    public static void show(Activity activity, BooleanCallback callback) {
        showExitDialog(activity, callback);
    }

    public static void showConfirmDialog(Activity activity, BooleanCallback callback) {
        ask(activity, "Do you want to continue?", callback);
    }

    public static void showNextDialog(Activity activity, BooleanCallback callback) {
        showConfirmDialog(activity, callback);
    }

    public static void handleNext(Activity activity, BooleanCallback callback) {
        showConfirmDialog(activity, callback);
    }

    public static void handleClick(Activity activity, BooleanCallback callback) {
        showConfirmDialog(activity, callback);
    }

    public static void onNext(Activity activity, BooleanCallback callback) {
        showConfirmDialog(activity, callback);
    }

    public static void showOnClick(Activity activity, BooleanCallback callback) {
        showConfirmDialog(activity, callback);
    }

    public static void showAd(Activity activity, BooleanCallback callback) {
        callback.onResult(false);
    }

    public static void showExitAd(Activity activity, BooleanCallback callback) {
        showAd(activity, callback);
    }

    private static void ask(Activity activity, String message, BooleanCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton("Yes", (dialog, which) -> callback.onResult(true))
                .setNegativeButton("No", null)
                .show();
    }
}
