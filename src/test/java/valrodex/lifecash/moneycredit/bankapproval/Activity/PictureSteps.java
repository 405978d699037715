/*
 * Scripts the picture round trips that the upload screens go through under Robolectric. Tapping
 * the image opens an upload dialog, and its camera or gallery row starts an activity for result,
 * which the test answers. The screen then starts a crop request, which is run through the real
 * crop activity and fed back. openCamera and the file-taking pickInOpenDialog return the request
 * they saw so callers can inspect or answer it, while takeWithCamera and the no-file
 * pickInOpenDialog chain every step. Each getNextStartedActivityForResult pops the next queued
 * request, so the steps must run in this order.
 */
package valrodex.lifecash.moneycredit.bankapproval.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.widget.ImageView;

import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import app.core.ActivityUtils;
import app.core.AppPreferences;
import valrodex.lifecash.moneycredit.bankapproval.R;
import valrodex.lifecash.moneycredit.bankapproval.TestSupport;

/**
 * Steps shared by the picture screens' tests: the upload dialog, and the answers of the camera,
 * the gallery and the crop screen.
 */
final class PictureSteps {
    private PictureSteps() {
    }

    /**
     * A fixed 320 by 240 solid blue bitmap, so every camera, gallery and encoded picture in these
     * tests has identical content.
     */
    static Bitmap picture() {
        Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        return bitmap;
    }

    /** A picture stored the way the screens store one. */
    static String encoded() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        picture().compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // Base64.DEFAULT wraps the output with line breaks, so the result is multi-line text
        // rather than one unbroken string.
        return Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT);
    }

    /** Taps the picture and the camera choice; returns the camera request. */
    static IntentForResult openCamera(Activity activity) {
        // Tapping the picture view opens the upload dialog, and it must be the latest dialog for
        // the next line to find its camera row.
        activity.findViewById(R.id.imageView).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.llCamera).performClick();
        // The asserts pin the request the screen sent, the capture action and the camera request
        // code; the same intent is later used to answer it.
        IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        assertEquals(ActivityUtils.REQUEST_CAMERA, camera.requestCode);
        return camera;
    }

    /** Takes a picture: the camera writes it to the asked Uri; then the crop screen runs. */
    static void takeWithCamera(Activity activity) throws IOException {
        answerCrop(activity, cropRequestAfterCamera(activity));
    }

    /** Takes a picture with the camera; returns the crop request that follows. */
    static IntentForResult cropRequestAfterCamera(Activity activity) throws IOException {
        IntentForResult camera = openCamera(activity);
        // The camera contract writes the photo to the Uri given in EXTRA_OUTPUT and returns no
        // data, so the test writes the JPEG there itself and answers with a null intent.
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = activity.getContentResolver().openOutputStream(output)) {
            picture().compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // After the camera result the screen is expected to start the crop; that queued request is
        // returned for answerCrop.
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    /** Taps the picture and the gallery choice, answers with the file; returns the crop request. */
    static IntentForResult pick(Activity activity, File file) {
        activity.findViewById(R.id.imageView).performClick();
        return pickInOpenDialog(activity, file);
    }

    /** Answers the open upload dialog with the gallery and the file; returns the crop request. */
    static IntentForResult pickInOpenDialog(Activity activity, File file) {
        ShadowDialog.getLatestDialog().findViewById(R.id.llGallery).performClick();
        IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ActivityUtils.REQUEST_GALLERY, gallery.requestCode);
        // The gallery answer carries the picked file as the result intent's data Uri.
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    /** Picks a picture from the gallery; then the crop screen runs. */
    static void pickFromGallery(Activity activity) throws IOException {
        activity.findViewById(R.id.imageView).performClick();
        pickInOpenDialog(activity);
    }

    /** Picks a picture in the open upload dialog; then the crop screen runs. */
    static void pickInOpenDialog(Activity activity) throws IOException {
        // The file sits in the app cache dir under a fixed name, so a second pick in the same test
        // overwrites the first.
        File file = new File(activity.getCacheDir(), "picked.jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            picture().compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        answerCrop(activity, pickInOpenDialog(activity, file));
    }

    static String stored(String key) {
        // Returns the raw stored string, or empty when the key is absent.
        return AppPreferences.prefs.getString(key, "");
    }

    /** Runs the crop screen on a crop request (16:9) and hands its answer back. */
    static void answerCrop(Activity activity, IntentForResult request) {
        // The crop request must carry request code 203 and a 16:9 aspect; a different code or
        // ratio fails here before the crop runs.
        assertEquals(203, request.requestCode);
        assertEquals(16, request.intent.getIntExtra(CropImageActivity.EXTRA_ASPECT_X, 0));
        assertEquals(9, request.intent.getIntExtra(CropImageActivity.EXTRA_ASPECT_Y, 0));
        // The real crop activity is built from the screen's own intent, and the result code and
        // intent it sets are handed back, so the screen receives a genuine crop answer.
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, request.intent).setup().get();
        shadowOf(activity).receiveResult(request.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
    }

    /**
     * The key holds a Base64 JPEG and the view shows a bitmap. (Robolectric's MediaStore hands the
     * screens a blank bitmap for any Uri, and decodes even an empty preference to one, so which
     * picture is shown cannot be told here.)
     */
    static void assertStoredAndShown(String key, ImageView view) {
        // A missing key decodes to zero bytes and fails the length check; otherwise the first two
        // bytes must be FF D8, the JPEG start marker.
        byte[] jpeg = Base64.decode(AppPreferences.prefs.getString(key, ""), Base64.DEFAULT);
        assertTrue(jpeg.length > 2 && jpeg[0] == (byte) 0xFF && jpeg[1] == (byte) 0xD8);
        // settle waits because the view is filled after the result is delivered, not at once.
        assertTrue(TestSupport.settle(() -> view.getDrawable() instanceof BitmapDrawable));
    }

    /** Opens the camera, recreates the screen, answers the camera: the crop gets the camera's picture. */
    static void assertCameraPictureSurvivesRecreation(Class<? extends Activity> screen) {
        // Only the camera request comes from the first instance; the result goes to the recreated
        // one, so the crop data can equal the camera's output Uri only if that Uri was kept across
        // recreation.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
        IntentForResult camera = openCamera(controller.get());
        Activity recreated = controller.recreate().get();
        shadowOf(recreated).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // The screen's simple name is the failure message, so when several screens share this
        // check the failing one is named.
        assertEquals(screen.getSimpleName(), camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT),
                shadowOf(recreated).getNextStartedActivityForResult().intent.getData());
    }

    /** With no picture stored, the button asks for one and the screen stays. */
    static void assertAsksForPicture(Class<? extends Activity> screen, int button) {
        // Nothing stored decodes to no picture, as on a device.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        activity.findViewById(button).performClick();
        // The exact toast text is compared, so changing its wording breaks every screen using this
        // check.
        assertEquals("Please select image", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }
}
