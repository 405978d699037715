/*
 * Tests one pass through the personal data form. Names and email are typed, a birth date is picked
 * from the DatePickerDialog and the gender is chosen by tapping its label. Next must store
 * everything in AppPreferences, mark KYC step 1 done and send date of birth and gender in the user
 * data save. It must also start NomineeDetailsActivity and finish. Setup and the saved user data
 * map both come from BankInfoNewActivityTest helpers.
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

import java.util.Map;

import app.core.AppPreferences;
import valrodex.lifecash.moneycredit.bankapproval.R;
import valrodex.lifecash.moneycredit.bankapproval.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class PersonalDataActivityTest {

    @Test
    public void nextStoresAndSendsTheDetailsThenNomineeDetailsOpens() {
        // Pairs with savedUserData below, so state is reset and read back through the same helper
        // class.
        BankInfoNewActivityTest.freshUser();
        PersonalDataActivity activity = Robolectric.buildActivity(PersonalDataActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.etFirstName)).setText("Asha");
        ((EditText) activity.findViewById(R.id.etSecondName)).setText("Rao");
        activity.findViewById(R.id.etDateOfBirth).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month 4 is zero-based, so it is expected to be stored as 05.
        picker.updateDate(1990, 4, 15);
        // No looper idle follows the confirm click, yet the checks after Next still expect the
        // formatted date.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Gender is set by clicking its label, and the expected stored text is Female.
        activity.findViewById(R.id.tvFemale).performClick();
        ((EditText) activity.findViewById(R.id.etEmail)).setText("asha@example.com");
        activity.findViewById(R.id.btnNext).performClick();
        TestSupport.yes();
        assertEquals("Asha", AppPreferences.getFirstName());
        assertEquals("Rao", AppPreferences.getSecondName());
        assertEquals("15-05-1990", AppPreferences.getDateOfBirth());
        assertEquals("Female", AppPreferences.getGender());
        assertEquals("asha@example.com", AppPreferences.getEmail());
        assertTrue(AppPreferences.isKyc1Done());
        // sent is the map given to the user data save; only two of its entries are checked.
        Map<?, ?> sent = BankInfoNewActivityTest.savedUserData();
        assertEquals("15-05-1990", sent.get("dateOfBirth"));
        assertEquals("Female", sent.get("gender"));
        assertEquals(NomineeDetailsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
