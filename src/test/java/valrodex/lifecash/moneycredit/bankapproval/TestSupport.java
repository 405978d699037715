/*
 * The helpers drive Robolectric's main looper by hand: a click runs at once, and idleMainLooper
 * then runs whatever the click posted. startServer must run before anything reads CloudDatabase,
 * because reset only drops the instance and the next getInstance reads database.json again.
 * Dialogs are reached through ShadowDialog.getLatestDialog, so the helpers act on the dialog
 * created last.
 */
package valrodex.lifecash.moneycredit.bankapproval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import app.core.CloudDatabase;
import app.core.DatabaseFailure;
import app.core.LocalServer;
import app.core.Snapshot;
import app.core.ValueListener;

/**
 * Shared steps of the tests: the server stand-in behind the JVM's proxy, a fresh database tree,
 * waiting for background answers, answering the app's Yes/No dialogs and choice lists, and the
 * forms' field checks.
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
        // 200 rounds of 50 ms give the ten-second limit. The looper is idled before each check, so
        // a condition met after the first idle returns true with no sleep at all.
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) return true;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // The interrupt flag is set again so the caller can still see it, and waiting
                // stops with false.
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /** Clicks a button (BUTTON_POSITIVE for Yes, BUTTON_NEGATIVE for No) of the latest dialog. */
    public static void answerLatestDialog(int which) {
        // The cast expects the latest dialog to be an androidx AlertDialog; any other dialog type
        // fails here.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(which).performClick();
        ShadowLooper.idleMainLooper();
    }

    public static void yes() {
        answerLatestDialog(DialogInterface.BUTTON_POSITIVE);
    }

    /** Reads one value (a String, or a Map for a node) from the database stand-in. */
    public static Object stored(String path) {
        // A one-element array lets the anonymous listener pass the value out. This works only
        // because the in-memory database calls the listener before addSingleValueListener returns.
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

    /** Taps a picker field, chooses the item at index in its choice dialog and returns the field's text. */
    public static String pick(Activity activity, int field, int index) {
        activity.findViewById(field).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, index, index);
        // Runs anything the choice posted before the field's text is read.
        ShadowLooper.idleMainLooper();
        return ((EditText) activity.findViewById(field)).getText().toString();
    }

    /**
     * For each case c, the fields before failing[c] hold valid values and that field holds bad[c]: after submit,
     * only that field shows errors[c] and has the focus, and no screen starts.
     */
    public static void assertChecksStopAtFirstFailure(int[] fields, String[] valid, int[] failing, String[] bad,
                                                      String[] errors, Function<String[], Activity> submit) {
        for (int c = 0; c < failing.length; c++) {
            // Fields after the failing one stay empty, so the form must stop at the first failure.
            // An error shown on a later empty field would break the null expectation below.
            String[] values = new String[fields.length];
            Arrays.fill(values, "");
            // Copies the first failing[c] valid values. For example, with failing 3, fields 0 to 2
            // get VALID[0..2] and field 3 gets bad[c].
            System.arraycopy(valid, 0, values, 0, failing[c]);
            values[failing[c]] = bad[c];
            Activity activity = submit.apply(values);
            for (int i = 0; i < fields.length; i++) {
                EditText field = activity.findViewById(fields[i]);
                assertEquals(i == failing[c] ? errors[c] : null,
                        field.getError() == null ? null : field.getError().toString());
                assertEquals(i == failing[c], field.isFocused());
            }
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }
}
