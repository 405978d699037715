/*
 * Robolectric tests for the KYC dashboard screen. One test checks that each of its six tiles
 * starts the matching step screen. The other checks that the six status marks and the Continue
 * button follow boolean flags kept in AppPreferences. Each test builds the screen with setup(),
 * clicks views directly, calls TestSupport.yes() and then reads the started intent from the
 * activity's shadow. The second test keeps the controller so it can pause and resume the same
 * instance after changing the flags.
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
public class KycDetailsActivityTest {

    /**
     * Status mark views in step order, so index i matches the flag isKyc(i+1)Done; the flag test
     * depends on this order.
     */
    private static final int[] MARKS = {R.id.imgStatus1, R.id.imgStatus2, R.id.imgStatus3, R.id.imgStatus4,
            R.id.imgStatus5, R.id.imgStatus6};

    /**
     * True only when the mark's drawable was created from the done icon resource, which
     * Robolectric's drawable shadow records.
     */
    private static boolean done(KycDetailsActivity activity, int mark) {
        ImageView view = activity.findViewById(mark);
        return shadowOf(view.getDrawable()).getCreatedFromResId() == R.drawable.ic_done_svg;
    }

    @Test
    public void eachTileOpensItsStep() {
        KycDetailsActivity activity = Robolectric.buildActivity(KycDetailsActivity.class).setup().get();
        int[] tiles = {R.id.llPersonalInfo, R.id.llAddressProof, R.id.llTaxDocument, R.id.llPhotoProof,
                R.id.llFinancialDetails, R.id.llBankDetails};
        Class<?>[] steps = {PersonalInfoActivity.class, AddressProofActivity.class, TaxDocumentActivity.class,
                PhotoProofActivity.class, FinancialDetailsActivity.class, BankDetailsActivity.class};
        // tiles and steps are parallel arrays, so each tile's expected screen sits at the same
        // index. Each check takes that click's intent off the shadow's queue, so the next pass
        // sees only its own start.
        for (int i = 0; i < tiles.length; i++) {
            activity.findViewById(tiles[i]).performClick();
            TestSupport.yes();
            assertEquals(steps[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        // Opening step screens must leave the dashboard running.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void marksAndContinueFollowTheStoredFlags() {
        // The flags are written before the screen is built, so its first lifecycle pass reads
        // them. Steps 2 and 5 are done, which are indices 1 and 4 in MARKS.
        AppPreferences.putBoolean("isKyc2Done", true);
        AppPreferences.putBoolean("isKyc5Done", true);
        ActivityController<KycDetailsActivity> controller = Robolectric.buildActivity(KycDetailsActivity.class).setup();
        KycDetailsActivity activity = controller.get();
        for (int i = 0; i < MARKS.length; i++) {
            assertEquals(i == 1 || i == 4, done(activity, MARKS[i]));
        }
        // With any step still undone, Continue is disabled and drawn at half alpha.
        assertFalse(activity.findViewById(R.id.btnContinue).isEnabled());
        assertEquals(0.5f, activity.findViewById(R.id.btnContinue).getAlpha(), 0f);

        for (int i = 1; i <= 6; i++) {
            AppPreferences.putBoolean("isKyc" + i + "Done", true);
        }
        // The same instance is paused and resumed, so the checks below show that marks and button
        // are refreshed on resume, not only on creation.
        controller.pause().resume();
        for (int mark : MARKS) {
            assertTrue(done(activity, mark));
        }
        // With all six flags set, the button reaches full alpha and its click starts
        // EligibilityActivity.
        assertEquals(1f, activity.findViewById(R.id.btnContinue).getAlpha(), 0f);
        activity.findViewById(R.id.btnContinue).performClick();
        TestSupport.yes();
        assertEquals(EligibilityActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
