package valrodex.lifecash.moneycredit.bankapproval;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import app.core.CloudDatabase;
import app.core.DatabaseFailure;
import app.core.LocalServer;
import app.core.Snapshot;
import app.core.ValueListener;

/**
 * Shared steps of the tests: the server stand-in behind the JVM's proxy, a fresh database tree,
 * waiting for background answers, and answering the app's Yes/No dialogs.
 */
public final class TestSupport {
    private TestSupport() {
    }

    /** Starts the server stand-in (once per JVM), points the proxy at it and resets the database. */
    public static void startServer() {
        LocalServer.startAsProxy();
        CloudDatabase.reset();
    }

    /** Runs the main looper until done holds, for at most ten seconds. */
    public static boolean settle(BooleanSupplier done) {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) return true;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /** Clicks a button (BUTTON_POSITIVE for Yes, BUTTON_NEGATIVE for No) of the latest dialog. */
    public static void answerLatestDialog(int which) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(which).performClick();
        ShadowLooper.idleMainLooper();
    }

    public static void yes() {
        answerLatestDialog(DialogInterface.BUTTON_POSITIVE);
    }

    /** Reads one value (a String, or a Map for a node) from the database stand-in. */
    public static Object stored(String path) {
        Object[] value = new Object[1];
        CloudDatabase.getInstance().getReference(path).addSingleValueListener(new ValueListener() {
            @Override
            public void onDataChange(Snapshot snapshot) {
                value[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseFailure error) {
            }
        });
        return value[0];
    }
}
