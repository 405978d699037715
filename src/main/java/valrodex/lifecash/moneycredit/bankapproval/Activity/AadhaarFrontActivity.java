/*
 * Lets the user capture or pick a photo of the Aadhaar front, crops it to 16:9 and stores it in
 * preferences as a Base64 JPEG string under "aadhaarFront". Tapping the image opens a camera or
 * gallery dialog. The camera path writes to a temporary file whose FileProvider URI is kept in
 * imageUri. onActivityResult passes either source to ImageCropper and then hands the cropped
 * result to saveBitmap. imageUri survives recreation through onSaveInstanceState and onCreate, and
 * onPostResume redraws the stored image on every resume.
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

import androidx.core.content.FileProvider;

import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

import valrodex.lifecash.moneycredit.bankapproval.R;
import valrodex.lifecash.moneycredit.bankapproval.Other.Qureka_Ads;

import app.core.ActivityUtils;
import app.core.CustomDialog;
import app.core.AppPreferences;
import app.core.BaseActivity;
import app.core.DialogHelper;
import app.core.ImageCropper;
import app.core.ImageLoader;

public class AadhaarFrontActivity extends BaseActivity implements View.OnClickListener, Qureka_Ads.AdCallback {

    private Button submitButton;
    private ImageView imageView;
    private Activity activity;
    private boolean hasImage = false;
    public Intent imageIntent;
    /**
     * URI the camera writes into; it must still hold the same value when the REQUEST_CAMERA result
     * arrives, so it is saved in onSaveInstanceState and read back in onCreate if the activity is
     * recreated while the camera runs.
     */
    public Uri imageUri;

    @Override
    public void onAdClosed(Boolean closed) {
        // A closed ad goes through the same exit dialog as the back key.
        onBackPressed();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera result. The photo was written to imageUri, which was set before the capture
        // intent, so the returned intent is not read here.
        if (requestCode == ActivityUtils.REQUEST_CAMERA && resultCode == RESULT_OK) {
            ImageCropper.of(imageUri).setAspectRatio(16, 9).start(activity);
        }
        if (requestCode == ActivityUtils.REQUEST_GALLERY && resultCode == RESULT_OK) {
            // For a gallery pick, the chosen image's content URI comes from the returned intent,
            // unlike the camera case.
            ImageCropper.of(data.getData()).setAspectRatio(16, 9).start(activity);
        }
        // result of the crop screen
        if (requestCode == ImageCropper.REQUEST_CODE) {
            // The crop result is read before the result code is checked, so both the success and
            // the error branch can use it.
            CropImageView.CropResult result = ImageCropper.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Bitmap bitmap = null;
                try {
                    // Loads the cropped file from its URI; if that throws, bitmap stays null and
                    // the next line returns without storing anything.
                    bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), result.getUri());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (bitmap == null) return;
                saveBitmap(bitmap);
            } else if (resultCode == CropImageActivity.RESULT_ERROR) {
                // cropping failed
                result.getError();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called; the activity closes only through finish in the dialog
        // callback.
        DialogHelper.showExitDialog(this, new DialogHelper.BooleanCallback() {
            @Override
            public void onResult(boolean yes) {
                finish();
            }
        });
    }

    public void onClick(View view) {
        if (view.getId() == R.id.btnSubmit) {
            // Submit stores nothing itself, because the image was already saved when cropping
            // finished; it only opens the exit dialog.
            onBackPressed();
        } else if (view.getId() == R.id.imageView) {
            ActivityUtils.showViewDialog(activity, R.layout.dialog_upload_from, new ActivityUtils.ViewCallback() {
                @Override
                public void onShow(final CustomDialog customDialog) {

                    customDialog.findViewById(R.id.llCamera).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            customDialog.dismiss();
                            // The file name is the current time in milliseconds plus .jpg, so each
                            // capture gets a fresh file in the .Temp folder.
                            File file = new File(ActivityUtils.createDownloadFolder(".Temp") + System.currentTimeMillis() + ".jpg");
                            try {
                                // A failure here is only logged; the URI is still built and the
                                // camera is still launched.
                                file.createNewFile();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // FileProvider needs the authority to match a provider declared for
                            // this app, here the package name followed by .provider.
                            imageUri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".provider", file);
                            imageIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // MediaStore.EXTRA_OUTPUT makes the camera
                            // write the full-size photo to imageUri.
                            imageIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                            startActivityForResult(imageIntent, ActivityUtils.REQUEST_CAMERA);
                        }
                    });
                    customDialog.findViewById(R.id.llGallery).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            customDialog.dismiss();
                            imageIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            imageIntent.setType("image/*");
                            startActivityForResult(Intent.createChooser(imageIntent, "Select From"), ActivityUtils.REQUEST_GALLERY);
                        }
                    });
                }
            });


        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Restored before anything else so that a camera result delivered after recreation still
        // finds the output URI.
        if (bundle != null) imageUri = bundle.getParcelable("imageUri");
        setContentView(R.layout.activity_aadhaar_front);
        this.activity = this;
        ActivityUtils.setHeaderText(this, "Aadhaar Front");
        this.imageView = findViewById(R.id.imageView);
        this.submitButton = findViewById(R.id.btnSubmit);

        this.imageView.setOnClickListener(this);


        this.submitButton.setOnClickListener(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("imageUri", imageUri);
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        // Runs on every resume, including the return from the crop screen, so the view always
        // reflects the stored preference.
        if (AppPreferences.getAadhaarFrontBitmap() != null) {
            ImageLoader.with(this.activity).load(AppPreferences.getAadhaarFrontBitmap()).applyDefaults().into(this.imageView);
            this.hasImage = true;
        }
    }


    /**
     * Encodes at JPEG quality 100 with Base64.DEFAULT. The view is then
     * filled from the preference, so it shows exactly what was stored.
     */
    public void saveBitmap(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        AppPreferences.putString("aadhaarFront", Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT));
        this.hasImage = true;
        ImageLoader.with(this.activity).load(AppPreferences.getAadhaarFrontBitmap()).applyDefaults().into(this.imageView);
    }
}
