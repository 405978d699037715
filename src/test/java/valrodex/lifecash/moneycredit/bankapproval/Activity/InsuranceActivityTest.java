/*
 * Tests the insurance screen. The get-insurance button opens personal data after Yes. The insured
 * panel replaces the button once the completion flag is stored. A pause and resume of the same
 * activity is enough to swap the two views.
 */
package valrodex.lifecash.moneycredit.bankapproval.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.core.AppPreferences;
import valrodex.lifecash.moneycredit.bankapproval.R;
import valrodex.lifecash.moneycredit.bankapproval.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class InsuranceActivityTest {

    @Test
    public void getInsuranceOpensPersonalData() {
        InsuranceActivity activity = Robolectric.buildActivity(InsuranceActivity.class).setup().get();
        activity.findViewById(R.id.btnGetInsurance).performClick();
        TestSupport.yes();
        assertEquals(PersonalDataActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void insuredPanelShowsOnceInsuranceIsComplete() {
        ActivityController<InsuranceActivity> controller = Robolectric.buildActivity(InsuranceActivity.class).setup();
        View button = controller.get().findViewById(R.id.btnGetInsurance);
        View insured = controller.get().findViewById(R.id.llInsured);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals(View.GONE, insured.getVisibility());
        // Set after the screen is built, so only the later resume can pick it up.
        AppPreferences.putBoolean("isInsuranceComplete", true);
        controller.pause().resume();
        // After the resume the button is gone and the insured panel shows instead.
        assertEquals(View.GONE, button.getVisibility());
        assertEquals(View.VISIBLE, insured.getVisibility());
    }
}
