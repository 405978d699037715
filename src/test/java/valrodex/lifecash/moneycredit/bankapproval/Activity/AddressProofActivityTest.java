/*
 * Tests the address proof overview, which has six tiles, one for each document side. Each tile
 * opens its own capture screen after confirmation, and each tile shows the picture stored under
 * its own key. Submit marks this KYC step done and opens the tax document screen.
 */
package valrodex.lifecash.moneycredit.bankapproval.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

import app.core.AppPreferences;
import valrodex.lifecash.moneycredit.bankapproval.R;
import valrodex.lifecash.moneycredit.bankapproval.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class AddressProofActivityTest {

    /**
     * Index i here matches index i in the screens array and in the keys array of the tests below.
     */
    private static final int[] TILES = {R.id.imgAadhaarFront, R.id.imgAadhaarBack, R.id.imgVoterIdFront,
            R.id.imgVoterIdBack, R.id.imgLicenceFront, R.id.imgLicenceBack};

    /**
     * Builds a blank PNG image of the given size, so a test can tell which stored picture is shown
     * from its aspect ratio alone.
     */
    static byte[] png(int width, int height) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    @Test
    public void tilesOpenTheirScreensAndSubmitOpensTaxDocument() {
        Class<?>[] screens = {AadhaarFrontActivity.class, AadhaarBackActivity.class, VoterIdFrontActivity.class,
                VoterIdBackActivity.class, LicenceFrontActivity.class, LicenceBackActivity.class};
        AddressProofActivity activity = Robolectric.buildActivity(AddressProofActivity.class).setup().get();
        // Every tile asks for confirmation before opening its screen, and the overview stays open
        // through all six.
        for (int i = 0; i < TILES.length; i++) {
            activity.findViewById(TILES[i]).performClick();
            TestSupport.yes();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        assertFalse(activity.isFinishing());

        // Submit is the only action here that marks kyc2 done and closes the overview.
        activity.findViewById(R.id.btnSubmit).performClick();
        TestSupport.yes();
        assertTrue(AppPreferences.isKyc2Done());
        assertEquals(TaxDocumentActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachTileShowsThePictureStoredForIt() throws IOException {
        String[] keys = {"aadhaarFront", "aadhaarBack", "voterIdFront", "voterIdBack", "licenceFront", "licenceBack"};
        for (int i = 0; i < keys.length; i++) {
            // The image is 10*(i+2) wide and 10 high, so the ratios are 2 for aadhaarFront up to 7
            // for licenceBack (70x10). Every tile therefore gets a different ratio.
            byte[] picture = png(10 * (i + 2), 10);
            AppPreferences.putString(keys[i], Base64.encodeToString(picture, Base64.DEFAULT));
        }
        AddressProofActivity activity = Robolectric.buildActivity(AddressProofActivity.class).setup().get();
        for (int i = 0; i < TILES.length; i++) {
            ImageView tile = activity.findViewById(TILES[i]);
            // The picture may not be on the tile right away, so the test waits until a drawable
            // appears.
            assertTrue(TestSupport.settle(() -> tile.getDrawable() != null));
            Drawable shown = tile.getDrawable();
            // A matching ratio shows that the tile has its own key's picture. The 0.1 tolerance
            // allows for rounding when the image is scaled.
            assertEquals(i + 2, (double) shown.getIntrinsicWidth() / shown.getIntrinsicHeight(), 0.1);
        }
    }
}
