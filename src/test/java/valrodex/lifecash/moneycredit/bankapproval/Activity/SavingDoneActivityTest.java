/*
 * Shows that opening the saving-done screen is enough to set the saving-done flag. It also shows
 * that tapping the header's first child only opens a dialog, and that the screen finishes once
 * that dialog is answered yes.
 */
package valrodex.lifecash.moneycredit.bankapproval.Activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.AppPreferences;
import valrodex.lifecash.moneycredit.bankapproval.R;
import valrodex.lifecash.moneycredit.bankapproval.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class SavingDoneActivityTest {
    @Test
    public void marksTheSavingDoneAndLeavesThroughTheBackDialog() {
        SavingDoneActivity activity = Robolectric.buildActivity(SavingDoneActivity.class).setup().get();
        assertTrue(AppPreferences.isSavingDone());
        ((ViewGroup) activity.findViewById(R.id.layout_header)).getChildAt(0).performClick();
        assertFalse(activity.isFinishing());
        TestSupport.yes();
        assertTrue(activity.isFinishing());
    }
}
