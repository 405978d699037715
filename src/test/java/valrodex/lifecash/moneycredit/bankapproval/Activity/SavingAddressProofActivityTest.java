/*
 * Tests the saving address-proof screen. Each of six document tiles opens its own front or back
 * capture screen. Submit marks the second saving KYC step done and moves on to the tax-document
 * screen.
 */
package valrodex.lifecash.moneycredit.bankapproval.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.AppPreferences;
import valrodex.lifecash.moneycredit.bankapproval.R;
import valrodex.lifecash.moneycredit.bankapproval.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class SavingAddressProofActivityTest {

    /**
     * Taps a view, answers the confirmation with yes and returns the class name of the screen
     * started next; it throws if nothing was started.
     */
    private static String tap(SavingAddressProofActivity activity, int id) {
        activity.findViewById(id).performClick();
        TestSupport.yes();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void tilesOpenTheirScreens() {
        SavingAddressProofActivity activity = Robolectric.buildActivity(SavingAddressProofActivity.class).setup().get();
        // tiles and screens are parallel arrays matched by index, so a new tile needs its screen
        // at the same position.
        int[] tiles = {R.id.imgAadhaarFront, R.id.imgAadhaarBack, R.id.imgVoterIdFront, R.id.imgVoterIdBack,
                R.id.imgLicenceFront, R.id.imgLicenceBack};
        Class<?>[] screens = {AadhaarFrontActivity.class, AadhaarBackActivity.class, VoterIdFrontActivity.class,
                VoterIdBackActivity.class, LicenceFrontActivity.class, LicenceBackActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            assertEquals(screens[i].getName(), tap(activity, tiles[i]));
        }
        // Tiles open their screens on top without finishing this one, unlike submit.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void submitThenTaxDocumentOpens() {
        SavingAddressProofActivity activity = Robolectric.buildActivity(SavingAddressProofActivity.class).setup().get();
        assertEquals(SavingTaxDocumentActivity.class.getName(), tap(activity, R.id.btnSubmit));
        assertTrue(AppPreferences.isSavingKyc2Done());
        assertTrue(activity.isFinishing());
    }
}
