/*
 * Robolectric tests of BasicInfoActivity's six-field form. A full fill must store the values in
 * AppPreferences, set the user-info-done flag and open WorkInfoActivity. Submitting while fields
 * are still empty must flag and focus only the first empty one and start nothing.
 */
package valrodex.lifecash.moneycredit.bankapproval.AddAppData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.AppPreferences;
import valrodex.lifecash.moneycredit.bankapproval.R;

@RunWith(RobolectricTestRunner.class)
public class BasicInfoActivityTest {
    /**
     * FIELDS and VALUES are parallel and follow the order in which the form checks its fields.
     */
    private static final int[] FIELDS = {R.id.etName, R.id.etEmail, R.id.etNumber, R.id.etCity,
            R.id.etCityAddress, R.id.etPinCode};
    private static final String[] VALUES = {"Ravi Kumar", "ravi@example.com", "9876543210", "Pune",
            "12 MG Road", "411001"};

    @Test
    public void filledFormIsStoredThenWorkInfoOpens() {
        BasicInfoActivity activity = Robolectric.buildActivity(BasicInfoActivity.class).setup().get();
        for (int i = 0; i < FIELDS.length; i++) {
            ((EditText) activity.findViewById(FIELDS[i])).setText(VALUES[i]);
        }
        activity.findViewById(R.id.btnNext).performClick();
        assertEquals("Ravi Kumar", AppPreferences.getName());
        assertEquals("ravi@example.com", AppPreferences.getEmail());
        assertEquals("9876543210", AppPreferences.getNumber());
        assertEquals("Pune", AppPreferences.getCity());
        assertEquals("411001", AppPreferences.getPinCode());
        assertTrue(AppPreferences.isUserInfoDone());
        assertEquals(WorkInfoActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void firstEmptyFieldIsFlaggedInOrder() {
        String[] messages = {"Please enter name", "Please enter email", "Please enter number",
                "Please enter city", "Please enter Address", "Please enter pincode"};
        BasicInfoActivity activity = Robolectric.buildActivity(BasicInfoActivity.class).setup().get();
        // Each round taps Next with fields before i filled and field i onward empty, so the error
        // must land on field i. For example, in round 2 name and email are set and etNumber gets
        // Please enter number. Filling field i moves the next round's failure one field on.
        for (int i = 0; i < FIELDS.length; i++) {
            activity.findViewById(R.id.btnNext).performClick();
            EditText field = activity.findViewById(FIELDS[i]);
            assertEquals(messages[i], field.getError().toString());
            assertTrue(field.hasFocus());
            field.setText(VALUES[i]);
        }
        // The last field is filled, but Next is not tapped again, so no screen has started and the
        // done flag is still false.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(AppPreferences.isUserInfoDone());
    }
}
