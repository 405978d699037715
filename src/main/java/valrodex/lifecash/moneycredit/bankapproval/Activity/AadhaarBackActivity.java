/*
 * Lets the user supply the back image of an Aadhaar card from the camera or the gallery, crops it
 * to 16:9, and stores it in AppPreferences as a Base64 JPEG string under "aadhaarBack". Tapping
 * the image opens a source dialog; its choice starts the camera or a picker for a result,
 * onActivityResult passes the picked URI to the cropper, and saveBitmapAsBase64 stores the cropped
 * image. photoUri is kept through the saved-state bundle so a camera result after recreation can
 * still find its file, and onPostResume shows any stored image again.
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

public class AadhaarBackActivity extends BaseActivity implements View.OnClickListener, Qureka_Ads.AdCallback {
    private boolean imageUploaded = false;
    private Activity activity;
    private ImageView imageView;
    private Button submitButton;
    public Intent pickerIntent;
    public Uri photoUri;

    @Override
    public void onAdClosed(Boolean closed) {
        // Closing an ad goes through the same exit dialog as the back key.
        onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera writes into the file behind photoUri, so the cropper starts from that URI;
        // the result intent is not read here.
        if (requestCode == ActivityUtils.REQUEST_CAMERA && resultCode == RESULT_OK) {
            ImageCropper.of(photoUri).setAspectRatio(16, 9).start(activity);
        }

        if (requestCode == ActivityUtils.REQUEST_GALLERY && resultCode == RESULT_OK) {
            // For the gallery, the chosen image's URI comes from the result intent, so data must
            // be non-null when the result is OK.
            ImageCropper.of(data.getData()).setAspectRatio(16, 9).start(activity);
        }

        // The crop result is read whatever resultCode is; only RESULT_OK leads to a save.
        if (requestCode == ImageCropper.REQUEST_CODE) {
            final CropImageView.CropResult result = ImageCropper.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Bitmap bitmap = null;
                try {
                    bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), result.getUri());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // If loading the cropped image failed, nothing is stored and the view keeps its
                // earlier image.
                if (bitmap == null) return;
                saveBitmapAsBase64(bitmap);
            } else if (resultCode == CropImageActivity.RESULT_ERROR) {
                result.getError();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // finish runs whenever the callback fires, whatever confirm holds.
        DialogHelper.showExitDialog(this, new DialogHelper.BooleanCallback() {
            public void onResult(boolean confirm) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Submit checks nothing of its own; it goes through the same exit dialog as the back key.
        if (id == R.id.btnSubmit) {
            onBackPressed();
        } else if (id == R.id.imageView) {
            ActivityUtils.showViewDialog(activity, R.layout.dialog_upload_from, new ActivityUtils.ViewCallback() {
                public void onShow(final CustomDialog dialog) {
                    LinearLayout cameraLayout = (LinearLayout) dialog.findViewById(R.id.llCamera);
                    cameraLayout.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            dialog.dismiss();
                            // Each capture gets a new empty file in the .Temp folder, named by the
                            // current time in milliseconds, so earlier captures are not
                            // overwritten.
                            File file = new File(ActivityUtils.createDownloadFolder(".Temp") + System.currentTimeMillis() + ".jpg");
                            try {
                                file.createNewFile();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // The authority is the package name plus ".provider", which must match
                            // a FileProvider declared for this app, or getUriForFile throws.
                            photoUri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".provider", file);
                            pickerIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                            // "output" tells the camera app where to write the full-size photo,
                            // which is why the result handler reads photoUri.
                            pickerIntent.putExtra("output", photoUri);
                            startActivityForResult(pickerIntent, ActivityUtils.REQUEST_CAMERA);
                        }
                    });

                    LinearLayout galleryLayout = (LinearLayout) dialog.findViewById(R.id.llGallery);
                    galleryLayout.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            dialog.dismiss();
                            pickerIntent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            pickerIntent.setType("image/*");
                            startActivityForResult(Intent.createChooser(pickerIntent, "Select From"), ActivityUtils.REQUEST_GALLERY);
                        }
                    });
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored before anything else so a camera result delivered after the activity is
        // recreated still points at the captured file.
        if (savedInstanceState != null) photoUri = savedInstanceState.getParcelable("photoUri");
        setContentView(R.layout.activity_aadhaar_back);
        this.activity = this;
        ActivityUtils.setHeaderText(this, "Aadhaar Back");

        this.imageView = (ImageView) findViewById(R.id.imageView);
        this.submitButton = (Button) findViewById(R.id.btnSubmit);

        imageView.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so the camera file's URI outlives recreation while the camera app is in front.
        outState.putParcelable("photoUri", photoUri);
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        // Runs on every resume, so whatever back image AppPreferences already holds is shown when
        // the user returns to this screen.
        if (AppPreferences.getAadhaarBackBitmap() != null) {
            ImageLoader.with(activity).load(AppPreferences.getAadhaarBackBitmap()).applyDefaults().into(imageView);
            imageUploaded = true;
        }
    }

    public void saveBitmapAsBase64(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Quality 100 keeps the most detail at the largest size, and Base64 then grows the bytes
        // by about a third.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        // Base64.DEFAULT inserts a line break every 76 characters.
        String encoded = Base64.encodeToString(byteArray, Base64.DEFAULT);
        // Stored before the view is reloaded, because the reload below reads the image back from
        // AppPreferences rather than using the bitmap in hand.
        AppPreferences.putString("aadhaarBack", encoded);
        this.imageUploaded = true;
        ImageLoader.with(activity).load(AppPreferences.getAadhaarBackBitmap()).applyDefaults().into(imageView);
    }
}
