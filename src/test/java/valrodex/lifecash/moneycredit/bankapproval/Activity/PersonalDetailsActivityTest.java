/*
 * Tests the personal details form, which starts AddressDetailsActivity on Next. Here the date of
 * birth is set by typing into the field. The test checks that it reaches both AppPreferences and
 * the user's cloud tree, read through LoanTypesActivityTest.cloud. A second test shows that a date
 * stored before the screen opens is kept and re-sent when Next is pressed with only a first name
 * typed.
 */
package valrodex.lifecash.moneycredit.bankapproval.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.AppPreferences;
import valrodex.lifecash.moneycredit.bankapproval.R;
import valrodex.lifecash.moneycredit.bankapproval.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class PersonalDetailsActivityTest {

    @Test
    public void detailsAreStoredAndNextOpensAddressDetails() {
        LoanTypesActivityTest.freshUser();
        PersonalDetailsActivity activity = Robolectric.buildActivity(PersonalDetailsActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.etFirstName)).setText("Asha");
        ((EditText) activity.findViewById(R.id.etSecondName)).setText("Rao");
        ((EditText) activity.findViewById(R.id.etDateOfBirth)).setText("01-02-1990");
        ((EditText) activity.findViewById(R.id.etEmail)).setText("asha@example.com");
        // Gender is chosen by clicking its label view after the text fields are filled.
        activity.findViewById(R.id.tvFemale).performClick();
        activity.findViewById(R.id.btnNext).performClick();
        TestSupport.yes();

        assertEquals(AddressDetailsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals("Asha", AppPreferences.getFirstName());
        assertEquals("Rao", AppPreferences.getSecondName());
        assertEquals("01-02-1990", AppPreferences.getDateOfBirth());
        assertEquals("Female", AppPreferences.getGender());
        assertEquals("asha@example.com", AppPreferences.getEmail());
        // This screen also marks KYC step 1 as done.
        assertTrue(AppPreferences.isKyc1Done());
        // Only gender and date of birth are checked in the cloud tree; the other fields are
        // checked locally only.
        assertEquals("Female", LoanTypesActivityTest.cloud("gender"));
        assertEquals("01-02-1990", LoanTypesActivityTest.cloud("dateOfBirth"));
    }

    @Test
    public void storedDateOfBirthIsKeptOnReopen() {
        LoanTypesActivityTest.freshUser();
        // The date is stored before the screen is built, so the screen can see it on creation.
        AppPreferences.putString("dateOfBirth", "01-02-1990");
        PersonalDetailsActivity activity = Robolectric.buildActivity(PersonalDetailsActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.etFirstName)).setText("Asha");
        // Next is pressed with the date field untouched, and the stored value must then still hold
        // in both places.
        activity.findViewById(R.id.btnNext).performClick();
        TestSupport.yes();
        assertEquals("01-02-1990", AppPreferences.getDateOfBirth());
        assertEquals("01-02-1990", LoanTypesActivityTest.cloud("dateOfBirth"));
    }
}
