/*
 * Fills in the address form, confirms Next, and checks where each part ends up: the local
 * preferences, the cloud address field, and the KYC info screen that opens next.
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
public class AddressDetailsActivityTest {

    @Test
    public void addressIsStoredAndNextOpensKycInfo() {
        // This starts from an empty cloud store and a known user id, so the cloud field check
        // reads only what this test wrote.
        LoanTypesActivityTest.freshUser();
        AddressDetailsActivity activity = Robolectric.buildActivity(AddressDetailsActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.etAddressLine1)).setText("12 Main St");
        ((EditText) activity.findViewById(R.id.etCity)).setText("Pune");
        ((EditText) activity.findViewById(R.id.etState)).setText("MH");
        ((EditText) activity.findViewById(R.id.etPinCode)).setText("411001");
        activity.findViewById(R.id.btnNext).performClick();
        // Next opens KYC info only after the confirmation dialog is answered yes.
        TestSupport.yes();

        assertEquals(KycInfoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals("12 Main St", AppPreferences.getAddressLine1());
        assertEquals("", AppPreferences.getAddressLine2());
        assertEquals("Pune", AppPreferences.getCity());
        assertEquals("MH", AppPreferences.getState());
        assertEquals("411001", AppPreferences.getPinCode());
        assertEquals("12 Main St, , Pune, MH, 411001", LoanTypesActivityTest.cloud("address"));
    }
}
