/*
 * Fills in the basic info form with typed fields, a date picker and two list dialogs, confirms
 * Next, and checks the stored values and the work info screen that opens next.
 */
package valrodex.lifecash.moneycredit.bankapproval.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.core.AppPreferences;
import valrodex.lifecash.moneycredit.bankapproval.R;
import valrodex.lifecash.moneycredit.bankapproval.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class BasicInfoActivityTest {
    /**
     * Clicks the given row of the newest list dialog, then runs the main looper so the click
     * handler has filled in the field before the test goes on.
     */
    private static void choose(int position) {
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(position);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Sets the newest date picker and presses its positive button. The looper is then run so the
     * chosen date reaches the field.
     */
    private static void pickDate(int year, int month, int day) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void pickedDetailsAreStoredThenWorkInfoOpens() {
        BasicInfoActivity activity = Robolectric.buildActivity(BasicInfoActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.etName)).setText("Asha Rao");
        ((EditText) activity.findViewById(R.id.etEmail)).setText("asha@example.com");
        activity.findViewById(R.id.etDateOfBirth).performClick();
        // The month is zero-based, so 4 is May, which is stored day-first as "21-05-1990".
        pickDate(1990, 4, 21);
        activity.findViewById(R.id.etGender).performClick();
        // Row 1 of the gender list gives "Female".
        choose(1);
        activity.findViewById(R.id.etMaritalStatus).performClick();
        // Row 2 of the marital status list gives "Divorced".
        choose(2);
        assertEquals("Divorced", activity.maritalStatusEdit.getText().toString());

        activity.findViewById(R.id.btnNext).performClick();
        TestSupport.yes();
        assertEquals("Asha Rao", AppPreferences.getName());
        assertEquals("21-05-1990", AppPreferences.getDateOfBirth());
        assertEquals("Female", AppPreferences.getGender());
        assertEquals("asha@example.com", AppPreferences.getEmail());
        assertEquals("Divorced", AppPreferences.prefs.getString("maritalStatus", ""));
        assertEquals(WorkInfoActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // This screen stays open after it starts WorkInfoActivity, unlike the screens that finish
        // after Next.
        assertFalse(activity.isFinishing());
    }
}
