/*
 * Collects a selfie for a verification step that, once confirmed, sets the isKyc4Done flag and
 * opens FinancialDetailsActivity. Tapping the image opens a camera-or-gallery dialog, and either
 * choice comes back through onActivityResult. That method sends the picture to a 16:9 crop screen,
 * then reads the cropped result as a bitmap and hands it to saveSelfie. saveSelfie stores the
 * picture as a Base64 JPEG string under "selfie". Both saveSelfie and onPostResume redraw the
 * preview from that stored value and set hasCapturedPhoto, which the submit button checks.
 * photoUri holds the camera's target file across the camera round trip and is kept in the saved
 * instance state.
 */
package valrodex.lifecash.moneycredit.bankapproval.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

import valrodex.lifecash.moneycredit.bankapproval.Other.Qureka_Ads;
import valrodex.lifecash.moneycredit.bankapproval.R;

import app.core.ActivityUtils;
import app.core.CustomDialog;
import app.core.AppPreferences;
import app.core.BaseActivity;
import app.core.DialogHelper;
import app.core.ImageCropper;
import app.core.ImageLoader;

public class PhotoProofActivity extends BaseActivity implements View.OnClickListener, Qureka_Ads.AdCallback {

    /**
     * Set to this in onCreate so that anonymous listeners and callbacks can use it as their
     * Context.
     */
    public Activity activity;
    public Intent nextIntent;
    /**
     * Content URI of the empty file the camera writes into; onActivityResult reads it again to
     * start the crop.
     */
    public Uri photoUri;

    /**
     * Closing an ad routes to onBackPressed, so the exit dialog still decides whether the screen
     * finishes.
     */
    @Override
    public void onAdClosed(Boolean closed) {
        onBackPressed();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The camera result's data is not used, because the picture was already written to
        // photoUri through EXTRA_OUTPUT.
        if (requestCode == ActivityUtils.REQUEST_CAMERA && resultCode == RESULT_OK) {
            ImageCropper.of(photoUri).setAspectRatio(16, 9).start(activity);
        }

        if (requestCode == ActivityUtils.REQUEST_GALLERY && resultCode == RESULT_OK) {
            // The gallery result carries the chosen image's URI in data, unlike the camera result.
            ImageCropper.of(data.getData()).setAspectRatio(16, 9).start(activity);
        }

        // result of the crop screen
        if (requestCode == ImageCropper.REQUEST_CODE) {
            // The crop result is read before resultCode is checked, so it is available to both the
            // success branch and the error branch.
            CropImageView.CropResult result = ImageCropper.getActivityResult(data);

            if (resultCode == RESULT_OK) {
                Bitmap bitmap = null;
                try {
                    // This decodes the full-size cropped image from its URI; an IOException leaves
                    // bitmap null.
                    bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), result.getUri());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // A failed decode returns without saving or showing a message, and
                // hasCapturedPhoto keeps its old value.
                if (bitmap == null) return;
                saveSelfie(bitmap);
            } else if (resultCode == CropImageActivity.RESULT_ERROR) {
                result.getError();
                Toast.makeText(activity, "Please try again", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The screen closes only from showExitDialog's callback, never directly.
        DialogHelper.showExitDialog(this, new DialogHelper.BooleanCallback() {
            @Override
            public void onResult(boolean yes) {
                // finish runs whatever boolean reaches onResult.
                finish();
            }
        });
    }

    // find the all the view by ID

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera target, since the activity can be recreated while the camera app is
        // in front; without it photoUri would be null when the camera result arrives.
        if (savedInstanceState != null) photoUri = savedInstanceState.getParcelable("photoUri");

        setContentView(R.layout.activity_photo_proof);

        activity = this;
        ActivityUtils.setHeaderText(this, "Selfie");

        imageView = findViewById(R.id.imageView);
        submitButton = findViewById(R.id.btnSubmit);

        imageView.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("photoUri", photoUri);
    }


    @Override
    public void onPostResume() {
        super.onPostResume();
        // A selfie stored on an earlier visit also counts, so reopening the screen lets Submit
        // pass without a new capture.
        if (AppPreferences.getSelfieBitmap() != null) {
            ImageLoader
                    .with(activity)
                    .load(AppPreferences.getSelfieBitmap())
                    .applyDefaults()
                    .into(imageView);
            hasCapturedPhoto = true;
        }
    }


    private ImageView imageView;
    private Button submitButton;
    /**
     * Starts false and becomes true only after a selfie is stored or found in preferences; Submit
     * is refused while it is false.
     */
    private boolean hasCapturedPhoto = false;


    // manage the click to get proper operation
    // all the click events will be managed here
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both views share this listener, so the view id picks the action.
        if (id == R.id.btnSubmit) {
            // Submit data
            if (!hasCapturedPhoto) {
                Toast.makeText(activity, "Please select image", Toast.LENGTH_SHORT).show();
                return;
            }
            DialogHelper.showConfirmDialog(activity, new DialogHelper.BooleanCallback() {
                @Override
                public void onResult(boolean yes) {
                    // The flag and the move to the next screen happen only after showConfirmDialog's
                    // callback.
                    AppPreferences.putBoolean("isKyc4Done", true);
                    // finish after startActivity drops this screen from the back stack, so Back
                    // from the next screen skips it.
                    nextIntent = new Intent(activity, FinancialDetailsActivity.class);
                    startActivity(nextIntent);
                    finish();
                }
            });
        } else if (id == R.id.imageView) {
            // Capture/Upload photo
            ActivityUtils.showViewDialog(activity, R.layout.dialog_upload_from, new ActivityUtils.ViewCallback() {
                @Override
                public void onShow(CustomDialog dialog) {
                    // These rows are looked up in the dialog's own layout, not in the activity's.
                    LinearLayout llCamera = dialog.findViewById(R.id.llCamera);
                    LinearLayout llGallery = dialog.findViewById(R.id.llGallery);

                    llCamera.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // Open camera
                            File photo = new File(ActivityUtils.createDownloadFolder(".Temp") + System.currentTimeMillis() + ".jpg");
                            try {
                                photo.createNewFile();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // The authority packageName + ".provider" must match a FileProvider
                            // declared for the app, or getUriForFile throws.
                            photoUri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".provider", photo);

                            nextIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            nextIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                            // REQUEST_CAMERA is what sends the result to the camera branch of
                            // onActivityResult.
                            startActivityForResult(nextIntent, ActivityUtils.REQUEST_CAMERA);
                        }
                    });
                    llGallery.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // Open gallery
                            nextIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            // Setting only the type on the pick intent limits the results to
                            // images.
                            nextIntent.setType("image/*");
                            // The chooser wraps the pick intent; the result still comes back with
                            // REQUEST_GALLERY.
                            startActivityForResult(Intent.createChooser(nextIntent, "Select From"), ActivityUtils.REQUEST_GALLERY);
                        }
                    });
                }
            });
        }
    }

    /**
     * Encodes at JPEG quality 100 with Base64.DEFAULT, which inserts line breaks. The
     * preview is then reloaded from preferences rather than from the bitmap.
     */
    public void saveSelfie(Bitmap bitmap) {
        // The bitmap is compressed into memory, and the whole encoded string is stored as a single
        // preference value.
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        byte[] byteArray = stream.toByteArray();
        String encodedImage = Base64.encodeToString(byteArray, Base64.DEFAULT);

        AppPreferences.putString("selfie", encodedImage);
        // Set before the reload so that Submit is allowed even if the preview fails to draw.
        hasCapturedPhoto = true;
        ImageLoader
                .with(activity)
                .load(AppPreferences.getSelfieBitmap())
                .applyDefaults()
                .into(imageView);
    }

}
