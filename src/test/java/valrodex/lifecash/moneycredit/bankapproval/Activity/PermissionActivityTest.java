/*
 * Tests the permission screen's Accept flow. Clicking Accept must request storage read, storage
 * write and camera together. The test then answers that request by calling
 * onRequestPermissionsResult itself, with the same result for all three. Granting stores a flag
 * and keeps the screen open until TestSupport.yes() runs; denying leaves the flag unset and
 * finishes the screen.
 */
package valrodex.lifecash.moneycredit.bankapproval.Activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import app.core.AppPreferences;
import valrodex.lifecash.moneycredit.bankapproval.R;
import valrodex.lifecash.moneycredit.bankapproval.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest {
    /**
     * The exact permissions, in order, that the request must contain; assertArrayEquals fails on
     * any difference in count or order.
     */
    private static final String[] ASKED = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    /** Clicks Accept, checks what is asked and answers every permission with the given result. */
    private static PermissionActivity acceptAndAnswer(int result) {
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        activity.findViewById(R.id.btnAccept).performClick();
        // Idling runs any posted work, so the request is recorded before it is read.
        ShadowLooper.idleMainLooper();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(ASKED, request.requestedPermissions);
        // On a grant the shadow application must also hold the permissions, so a later permission
        // check by the screen agrees with the result array.
        if (result == PackageManager.PERMISSION_GRANTED) {
            shadowOf(activity.getApplication()).grantPermissions(ASKED);
        }
        // The answer array has one entry per permission, in the same order as ASKED.
        activity.onRequestPermissionsResult(request.requestCode, ASKED, new int[]{result, result, result});
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void grantedStoresTheFlagAndLeavesThroughTheBackDialog() {
        PermissionActivity activity = acceptAndAnswer(PackageManager.PERMISSION_GRANTED);
        assertTrue(AppPreferences.isPermissionGranted());
        // A grant does not close the screen by itself; it only finishes once TestSupport.yes() has
        // run.
        assertFalse(activity.isFinishing());
        TestSupport.yes();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deniedCloses() {
        PermissionActivity activity = acceptAndAnswer(PackageManager.PERMISSION_DENIED);
        assertFalse(AppPreferences.isPermissionGranted());
        assertTrue(activity.isFinishing());
    }
}
