/*
 * Tests the personal info form reached from the KYC dashboard. On Submit it stores names, email,
 * gender and a picked birth date, marks KYC step 1 done and writes gender and date of birth to the
 * user's cloud tree. It then starts AddressProofActivity and finishes. A second test shows the
 * birth-date picker refuses a date 17 years back with a toast and leaves the field empty.
 * pickBirthDate opens the picker from the field and confirms it, so every date passes through the
 * screen's own check.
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
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import app.core.AppPreferences;
import valrodex.lifecash.moneycredit.bankapproval.R;
import valrodex.lifecash.moneycredit.bankapproval.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class PersonalInfoActivityTest {

    /**
     * Acts on the last dialog Robolectric recorded, which is the picker that the field click just
     * opened; month is zero-based.
     */
    private static void pickBirthDate(PersonalInfoActivity activity, int year, int month, int day) {
        activity.findViewById(R.id.etDateOfBirth).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs any work the confirm posted, such as a toast, before the
        // caller checks it.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void infoIsStoredAndSubmitOpensAddressProof() {
        // Only this test resets the user, because only it reads the cloud tree.
        LoanTypesActivityTest.freshUser();
        PersonalInfoActivity activity = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.etFirstName)).setText("Ravi");
        ((EditText) activity.findViewById(R.id.etSecondName)).setText("Kumar");
        ((EditText) activity.findViewById(R.id.etEmail)).setText("ravi@example.com");
        activity.findViewById(R.id.tvMale).performClick();
        pickBirthDate(activity, 1990, Calendar.MARCH, 5);
        activity.findViewById(R.id.btnSubmit).performClick();
        TestSupport.yes();

        assertEquals(AddressProofActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals("Ravi", AppPreferences.getFirstName());
        assertEquals("Kumar", AppPreferences.getSecondName());
        // Calendar.MARCH is index 2, so it is stored as 03; day 5 is stored as 05.
        assertEquals("05-03-1990", AppPreferences.getDateOfBirth());
        assertEquals("Male", AppPreferences.getGender());
        assertEquals("ravi@example.com", AppPreferences.getEmail());
        assertTrue(AppPreferences.isKyc1Done());
        assertEquals("Male", LoanTypesActivityTest.cloud("gender"));
        assertEquals("05-03-1990", LoanTypesActivityTest.cloud("dateOfBirth"));
    }

    @Test
    public void birthDateUnder18IsRefused() {
        PersonalInfoActivity activity = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        Calendar minor = Calendar.getInstance();
        // Taking 17 years off today's full date makes the person 17 on the day the test runs, one
        // year short of the limit.
        minor.add(Calendar.YEAR, -17);
        pickBirthDate(activity, minor.get(Calendar.YEAR), minor.get(Calendar.MONTH), minor.get(Calendar.DAY_OF_MONTH));
        assertEquals("Allow only 18+ user", ShadowToast.getTextOfLatestToast());
        // The refused date must not stay in the field.
        assertEquals("", ((EditText) activity.findViewById(R.id.etDateOfBirth)).getText().toString());
    }
}
