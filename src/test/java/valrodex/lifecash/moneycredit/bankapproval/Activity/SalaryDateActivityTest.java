/*
 * Picks a salary date in the date dialog and checks the result. The field must show the date as
 * day-month-year, and the confirmed next step must store the same text and replace this screen
 * with the document-type screen.
 */
package valrodex.lifecash.moneycredit.bankapproval.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.EditText;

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
public class SalaryDateActivityTest {
    @Test
    public void pickedDateIsStoredThenDocumentTypeOpens() {
        SalaryDateActivity activity = Robolectric.buildActivity(SalaryDateActivity.class).setup().get();
        EditText field = activity.findViewById(R.id.etSalaryDate);
        field.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month index 2 shows as 03 in the field, and the day
        // is padded to two digits.
        picker.updateDate(2024, 2, 7);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button's result may be posted to the main looper, so it is idled before the
        // field is read.
        ShadowLooper.idleMainLooper();
        assertEquals("07-03-2024", field.getText().toString());
        activity.findViewById(R.id.btnNext).performClick();
        // Next shows a confirmation first; the date is expected in preferences once yes answers
        // it.
        TestSupport.yes();
        assertEquals("07-03-2024", AppPreferences.getSalaryDate());
        assertEquals(DocumentTypeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
