/*
 * Drives the photo-proof screen through three paths using the shared PictureSteps helpers and the
 * stored preferences: a camera picture followed by submit, a submit with no picture, and a
 * recreation while the camera is open. A successful submit must store the selfie, set the fourth
 * KYC flag and hand over to the financial-details screen.
 */
package valrodex.lifecash.moneycredit.bankapproval.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import app.core.AppPreferences;
import valrodex.lifecash.moneycredit.bankapproval.R;
import valrodex.lifecash.moneycredit.bankapproval.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class PhotoProofActivityTest {
    @Test
    public void selfieIsStoredAndShownThenFinancialDetailsOpens() throws IOException {
        PhotoProofActivity activity = Robolectric.buildActivity(PhotoProofActivity.class).setup().get();
        // takeWithCamera runs the whole round trip of dialog, camera, crop and result, so the
        // selfie preference is already set when it is checked.
        PictureSteps.takeWithCamera(activity);
        assertNotNull(AppPreferences.getSelfieBitmap());
        ImageView image = activity.findViewById(R.id.imageView);
        // The image view is filled after the result is delivered, so settle polls until a drawable
        // appears instead of checking once.
        assertTrue(TestSupport.settle(() -> image.getDrawable() != null));

        activity.findViewById(R.id.btnSubmit).performClick();
        // Submit first shows a confirmation dialog; the flag and the next screen are expected only
        // after yes answers it.
        TestSupport.yes();
        assertTrue(AppPreferences.isKyc4Done());
        assertEquals(FinancialDetailsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void submitWithoutPictureStays() {
        PictureSteps.assertAsksForPicture(PhotoProofActivity.class, R.id.btnSubmit);
        assertFalse(AppPreferences.isKyc4Done());
    }

    @Test
    public void cameraPictureSurvivesRecreation() {
        PictureSteps.assertCameraPictureSurvivesRecreation(PhotoProofActivity.class);
    }
}
