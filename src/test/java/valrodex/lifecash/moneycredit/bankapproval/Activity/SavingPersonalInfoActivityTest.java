/*
 * Robolectric tests for the first step of the savings KYC form. One test fills name, email, date
 * of birth and gender through the real views and presses submit. It then checks each value in
 * AppPreferences, the first savings KYC flag and the switch to the address proof screen. The other
 * test seeds preferences before launch and checks that the form shows them again.
 */
package valrodex.lifecash.moneycredit.bankapproval.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.TextView;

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
public class SavingPersonalInfoActivityTest {
    @Test
    public void detailsAndStepAreStoredThenAddressProofOpens() {
        SavingPersonalInfoActivity activity = Robolectric.buildActivity(SavingPersonalInfoActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.etFirstName)).setText("Kiran");
        ((EditText) activity.findViewById(R.id.etSecondName)).setText("Shah");
        ((EditText) activity.findViewById(R.id.etEmail)).setText("kiran@example.com");
        // Clicking the date field must open a DatePickerDialog, taken here as the latest dialog;
        // the cast fails if the field opens anything else.
        activity.findViewById(R.id.etDateOfBirth).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month index 8 comes back as 09 in the
        // day-month-year string checked below.
        picker.updateDate(1988, 8, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The picked date reaches the form through the dialog's listener; idling the main looper
        // runs any work it posted before the gender clicks and submit.
        ShadowLooper.idleMainLooper();
        // Male is clicked before Female to show that a choice replaces the previous one: the
        // selected option's text is white and the other goes back to black.
        activity.findViewById(R.id.tvMale).performClick();
        activity.findViewById(R.id.tvFemale).performClick();
        assertEquals(Color.BLACK, ((TextView) activity.findViewById(R.id.tvMale)).getCurrentTextColor());
        assertEquals(Color.WHITE, ((TextView) activity.findViewById(R.id.tvFemale)).getCurrentTextColor());

        activity.findViewById(R.id.btnSubmit).performClick();
        // Preferences, the step flag and the next screen are checked only after TestSupport.yes(),
        // so submit is not treated as complete before that call.
        TestSupport.yes();
        assertEquals("Kiran", AppPreferences.getFirstName());
        assertEquals("Shah", AppPreferences.getSecondName());
        assertEquals("30-09-1988", AppPreferences.getDateOfBirth());
        assertEquals("Female", AppPreferences.getGender());
        assertEquals("kiran@example.com", AppPreferences.getEmail());
        assertTrue(AppPreferences.isSavingKyc1Done());
        assertEquals(SavingAddressProofActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The step ends with this screen finishing as well as the next one starting.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void storedDetailsAreShownOnReturn() {
        // These keys must match the ones the getters read; the activity is built afterwards so
        // that its startup sees them.
        AppPreferences.putString("firstName", "Kiran");
        AppPreferences.putString("gender", "Male");
        SavingPersonalInfoActivity activity = Robolectric.buildActivity(SavingPersonalInfoActivity.class).setup().get();
        assertEquals("Kiran", ((EditText) activity.findViewById(R.id.etFirstName)).getText().toString());
        // gender is read directly from the activity's field; a stored Male marks the male option
        // as selected, which shows as white text.
        assertEquals("Male", activity.gender);
        assertEquals(Color.WHITE, ((TextView) activity.findViewById(R.id.tvMale)).getCurrentTextColor());
    }
}
