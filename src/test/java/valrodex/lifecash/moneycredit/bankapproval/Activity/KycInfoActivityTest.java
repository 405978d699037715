/*
 * Checks that the KYC number screen stores the PAN and Aadhaar numbers both in AppPreferences and
 * in the user's cloud tree, then starts AadhaarDetailsActivity and finishes. It borrows freshUser
 * and cloud from LoanTypesActivityTest, so cloud values are read for user u1 from a reset
 * database.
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
public class KycInfoActivityTest {

    @Test
    public void numbersAreStoredAndNextOpensAadhaarDetails() {
        // Must run before the screen is built, so the saved values land under the user id that
        // cloud() reads.
        LoanTypesActivityTest.freshUser();
        KycInfoActivity activity = Robolectric.buildActivity(KycInfoActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.etPanNumber)).setText(" ABCDE1234F ");
        ((EditText) activity.findViewById(R.id.etAadhaarNumber)).setText("123412341234");
        // The PAN was typed with surrounding spaces, and the expected values below have none, so
        // the screen trims input before saving.
        activity.findViewById(R.id.btnNext).performClick();
        TestSupport.yes();

        assertEquals(AadhaarDetailsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals("ABCDE1234F", AppPreferences.getPanNumber());
        assertEquals("123412341234", AppPreferences.getAadhaarNumber());
        assertEquals("ABCDE1234F", LoanTypesActivityTest.cloud("panNumber"));
        assertEquals("123412341234", LoanTypesActivityTest.cloud("aadhaarNumber"));
    }
}
