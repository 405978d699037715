/*
 * Lets the user take or pick a photo, crop it to 16:9 and keep it as a Base64 JPEG string under
 * the preference key "voterIdFront". The image view opens a dialog whose camera and gallery rows
 * start activities with REQUEST_CAMERA or REQUEST_GALLERY. onActivityResult passes either image to
 * ImageCropper, and when the crop screen answers it decodes the cropped file and hands it to
 * saveBitmap, which stores it and redraws the view. The submit button does not move forward; it
 * opens the same exit dialog as the back key.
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

import androidx.core.content.FileProvider;

import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

import valrodex.lifecash.moneycredit.bankapproval.Other.Qureka_Ads;
import valrodex.lifecash.moneycredit.bankapproval.R;

import app.core.ActivityUtils;
import app.core.AppPreferences;
import app.core.BaseActivity;
import app.core.CustomDialog;
import app.core.DialogHelper;
import app.core.ImageCropper;
import app.core.ImageLoader;

public class VoterIdFrontActivity extends BaseActivity implements View.OnClickListener, Qureka_Ads.AdCallback {

    private Button submitButton;
    private ImageView photoView;

    private boolean hasImage = false;

    private Activity activity;

    /**
     * The file the camera app writes into. The camera row sets it and onActivityResult reads it,
     * so it is saved and restored across recreation of the activity.
     */
    public Uri photoUri;
    public Intent intent;

    @Override
    public void onAdClosed(Boolean closed) {
        // Closing the ad leads into the exit dialog as well.
        onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == ActivityUtils.REQUEST_CAMERA && resultCode == RESULT_OK) {
            // With EXTRA_OUTPUT set, the photo is in the file behind photoUri rather than in data,
            // so cropping starts from that URI.
            ImageCropper.of(photoUri).setAspectRatio(16, 9).start(activity);
        }

        if (requestCode == ActivityUtils.REQUEST_GALLERY && resultCode == RESULT_OK) {
            // A gallery pick carries the chosen image's URI in data, and it is cropped at the same
            // 16:9 ratio.
            ImageCropper.of(data.getData()).setAspectRatio(16, 9).start(activity);
        }

        // result of the crop screen
        if (requestCode == ImageCropper.REQUEST_CODE) {
            // Fetched before the result code is tested, so both the success branch and the error
            // branch can use it.
            CropImageView.CropResult result = ImageCropper.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Bitmap bitmap = null;
                try {
                    // If decoding throws, bitmap stays null and the guard below returns, so the
                    // stored image is left unchanged.
                    bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), result.getUri());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (bitmap == null) return;
                saveBitmap(bitmap);
            } else if (resultCode == CropImageActivity.RESULT_ERROR) {
                result.getError();
            }
        }
    }

    @Override
    public void onBackPressed() {
        DialogHelper.showExitDialog(this, new DialogHelper.BooleanCallback() {
            @Override
            public void onResult(boolean yes) {
                // The screen only finishes from inside the dialog's callback.
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSubmit:
                // Submit finishes this screen through the exit dialog; the image already stored in
                // AppPreferences stays there.
                onBackPressed();
                break;

            case R.id.imageView:
                ActivityUtils.showViewDialog(activity, R.layout.dialog_upload_from, new ActivityUtils.ViewCallback() {
                    @Override
                    public void onShow(CustomDialog dialog) {

                        dialog.findViewById(R.id.llCamera).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();

                                // Each capture gets a new file named with the current time in
                                // milliseconds plus ".jpg", appended directly to the string that
                                // createDownloadFolder returns.
                                File photo = new File(ActivityUtils.createDownloadFolder(".Temp") + System.currentTimeMillis() + ".jpg");
                                try {
                                    photo.createNewFile();
                                } catch (IOException ex) {

                                    // A failed create is only printed, and the URI below is still
                                    // built for the same path.
                                    ex.printStackTrace();
                                }

                                // getUriForFile needs a provider whose authority is the package
                                // name followed by ".provider"; the camera app writes through this
                                // content URI.
                                photoUri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".provider", photo);
                                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                                startActivityForResult(intent, ActivityUtils.REQUEST_CAMERA);
                            }
                        });

                        dialog.findViewById(R.id.llGallery).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                intent.setType("image/*");
                                // The chooser result comes back in onActivityResult under
                                // REQUEST_GALLERY.
                                startActivityForResult(Intent.createChooser(intent, "Select From"), ActivityUtils.REQUEST_GALLERY);
                            }
                        });
                    }
                });
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored before the layout is set, so a camera result that arrives after recreation
        // still finds its file.
        if (savedInstanceState != null) photoUri = savedInstanceState.getParcelable("photoUri");
        setContentView(R.layout.activity_voter_id_front);

        activity = this;

        ActivityUtils.setHeaderText(this, "Voter Id Front");

        photoView = findViewById(R.id.imageView);
        submitButton = findViewById(R.id.btnSubmit);

        photoView.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreate. Without it, photoUri would be null when the camera
        // result arrives after recreation.
        outState.putParcelable("photoUri", photoUri);
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        // Runs on every resume, so an image stored on an earlier visit is shown again without a
        // new pick.
        if (AppPreferences.getVoterIdFrontBitmap() != null) {
            ImageLoader.with(activity).load(AppPreferences.getVoterIdFrontBitmap()).applyDefaults().into(photoView);
            hasImage = true;
        }
    }

    public void saveBitmap(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        // Compressed as JPEG at quality 100. The bytes are encoded with Base64.DEFAULT, which
        // wraps lines, and stored as a single preference string.
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        AppPreferences.putString("voterIdFront", Base64.encodeToString(byteArray, Base64.DEFAULT));
        hasImage = true;
        // The view is refreshed through AppPreferences.getVoterIdFrontBitmap rather than from the
        // bitmap argument.
        ImageLoader.with(activity).load(AppPreferences.getVoterIdFrontBitmap()).applyDefaults().into(photoView);
    }
}
