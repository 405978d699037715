/*
 * Tests the saving KYC hub, where five rows open the five steps. Each row has a status image that
 * shows the done drawable once that step's stored flag is set. Continue is enabled only when all
 * five flags are set, and it then leads to the declare screen. The test sets flags and cycles
 * pause and resume on the same controller so the screen shows them.
 */
package valrodex.lifecash.moneycredit.bankapproval.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.core.AppPreferences;
import valrodex.lifecash.moneycredit.bankapproval.R;
import valrodex.lifecash.moneycredit.bankapproval.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class SavingKycActivityTest {
    /**
     * ROWS and MARKS are parallel: index i is the step whose flag isSavingKyc(i+1)Done drives mark
     * i.
     */
    private static final int[] ROWS = {R.id.llPersonalInfo, R.id.llAddressProof, R.id.llTaxDocument,
            R.id.llPhotoProof, R.id.llSignatureDocument};
    private static final int[] MARKS = {R.id.imgStatus1, R.id.imgStatus2, R.id.imgStatus3,
            R.id.imgStatus4, R.id.imgStatus5};

    private static boolean marked(SavingKycActivity activity, int id) {
        ImageView mark = activity.findViewById(id);
        // A mark counts as done only when its drawable was created from the done resource; any
        // other drawable reads as not marked.
        return shadowOf(mark.getDrawable()).getCreatedFromResId() == R.drawable.ic_done_svg;
    }

    @Test
    public void eachRowOpensItsStep() {
        Class<?>[] steps = {SavingPersonalInfoActivity.class, SavingAddressProofActivity.class,
                SavingTaxDocumentActivity.class, SavingPhotoProofActivity.class, SignatureActivity.class};
        SavingKycActivity activity = Robolectric.buildActivity(SavingKycActivity.class).setup().get();
        for (int i = 0; i < ROWS.length; i++) {
            activity.findViewById(ROWS[i]).performClick();
            // Each row asks for confirmation before opening its step, and the hub stays open so
            // the next row can be tapped.
            TestSupport.yes();
            assertEquals(steps[i].getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        assertFalse(activity.isFinishing());
    }

    @Test
    public void marksAndContinueFollowTheStoredSteps() {
        ActivityController<SavingKycActivity> controller = Robolectric.buildActivity(SavingKycActivity.class).setup();
        SavingKycActivity activity = controller.get();
        for (int i = 0; i < MARKS.length; i++) {
            assertFalse(marked(activity, MARKS[i]));
        }
        assertFalse(activity.findViewById(R.id.btnContinue).isEnabled());

        // Four of five flags, leaving step 4 out: marks 1, 3 and 5 turn done, mark 4 stays plain
        // and continue stays disabled.
        AppPreferences.putBoolean("isSavingKyc1Done", true);
        AppPreferences.putBoolean("isSavingKyc2Done", true);
        AppPreferences.putBoolean("isSavingKyc3Done", true);
        AppPreferences.putBoolean("isSavingKyc5Done", true);
        // Pausing then resuming the same instance makes it show the new flags without rebuilding
        // it.
        controller.pause().resume();
        assertTrue(marked(activity, R.id.imgStatus1));
        assertTrue(marked(activity, R.id.imgStatus3));
        assertFalse(marked(activity, R.id.imgStatus4));
        assertTrue(marked(activity, R.id.imgStatus5));
        assertFalse(activity.findViewById(R.id.btnContinue).isEnabled());

        // With the fourth flag all five are set, so continue enables and, after yes, opens the
        // declare screen and finishes the hub.
        AppPreferences.putBoolean("isSavingKyc4Done", true);
        controller.pause().resume();
        assertTrue(marked(activity, R.id.imgStatus4));
        assertTrue(activity.findViewById(R.id.btnContinue).isEnabled());
        activity.findViewById(R.id.btnContinue).performClick();
        TestSupport.yes();
        assertEquals(DeclareActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
