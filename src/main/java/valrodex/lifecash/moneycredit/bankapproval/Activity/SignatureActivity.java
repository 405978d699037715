/*
 * Lets the user pick a signature image from the camera or gallery, crop it to 16:9, and store it
 * as a Base64 JPEG string in app preferences. Tapping the image opens a source dialog; the chosen
 * source's result flows through onActivityResult to the cropper, whose own result is decoded and
 * handed to saveSignature. The hasSignature flag is set when a signature is saved or found on
 * resume, and it gates the submit button. Submit records a completion flag and then routes through
 * the same exit dialog used by back presses and ad closes.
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
import android.view.View.OnClickListener;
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

public class SignatureActivity extends BaseActivity implements OnClickListener, Qureka_Ads.AdCallback {

    // variables
    private Button submitButton;
    public Intent imageIntent;
    /**
     * Camera output target, assigned just before the camera launches and read again when its
     * result arrives.
     */
    public Uri photoUri;
    private ImageView signatureImage;
    /**
     * Gates submit; set by saveSignature or when onPostResume finds a stored signature bitmap.
     */
    private boolean hasSignature = false;
    /**
     * Set to this in onCreate and used as the context for dialogs, the cropper and image loading.
     */
    private Activity activity;

    @Override
    public void onAdClosed(Boolean closed) {
        // Closing an ad goes through the exit dialog rather than finishing directly.
        onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == ActivityUtils.REQUEST_CAMERA && resultCode == RESULT_OK) {
            // The camera wrote to photoUri through EXTRA_OUTPUT, so the crop uses that saved URI
            // instead of anything carried in data.
            ImageCropper.of(photoUri).setAspectRatio(16, 9).start(activity);
        }

        if (requestCode == ActivityUtils.REQUEST_GALLERY && resultCode == RESULT_OK) {
            // A gallery pick returns the chosen image's URI in data, which goes to the same 16:9
            // crop.
            ImageCropper.of(data.getData()).setAspectRatio(16, 9).start(activity);
        }

        // result of the crop screen
        if (requestCode == ImageCropper.REQUEST_CODE) {
            CropImageView.CropResult result = ImageCropper.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Bitmap bitmap = null;
                try {
                    bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), result.getUri());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // If decoding failed, nothing is saved and hasSignature keeps its previous value.
                if (bitmap == null) return;
                saveSignature(bitmap);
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
                finish();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageView:
                // Opens a choice dialog whose two rows start the camera and gallery flows; each
                // row dismisses the dialog first.
                ActivityUtils.showViewDialog(activity, R.layout.dialog_upload_from, new ActivityUtils.ViewCallback() {
                    @Override
                    public void onShow(CustomDialog dialog) {
                        LinearLayout llCamera = dialog.findViewById(R.id.llCamera);
                        LinearLayout llGallery = dialog.findViewById(R.id.llGallery);
                        llCamera.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                // The current time in milliseconds names the file, so each capture
                                // writes to a new path.
                                File photoFile = new File(ActivityUtils.createDownloadFolder(".Temp") + System.currentTimeMillis() + ".jpg");
                                try {
                                    photoFile.createNewFile();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                // The authority is the package name plus ".provider", and it must
                                // match the FileProvider declared for the app, or getUriForFile
                                // fails.
                                photoUri = FileProvider.getUriForFile(
                                        getApplicationContext(),
                                        getApplicationContext().getPackageName() + ".provider",
                                        photoFile
                                );
                                imageIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                imageIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                                startActivityForResult(imageIntent, ActivityUtils.REQUEST_CAMERA);
                            }
                        });
                        llGallery.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();

                                imageIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                imageIntent.setType("image/*");
                                startActivityForResult(Intent.createChooser(imageIntent, "Select From"), ActivityUtils.REQUEST_GALLERY);
                            }
                        });
                    }
                });
                break;
            case R.id.btnSubmit:
                // Submitting without a saved or previously stored signature only shows a toast and
                // leaves the screen open.
                if (!hasSignature) {
                    Toast.makeText(activity, "Please select image", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Marks this step as done in preferences before leaving through the exit dialog.
                AppPreferences.putBoolean("isSavingKyc5Done", true);
                onBackPressed();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signature);
        activity = this;
        // Restoring photoUri lets the camera result at REQUEST_CAMERA reach the cropper even if
        // the activity was recreated.
        if (savedInstanceState != null) photoUri = savedInstanceState.getParcelable("photoUri");

        ActivityUtils.setHeaderText(this, "Signature");

        signatureImage = findViewById(R.id.imageView);
        submitButton = findViewById(R.id.btnSubmit);

        signatureImage.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera app may outlive this activity; the crop step still needs the file it wrote.
        outState.putParcelable("photoUri", photoUri);
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        // Runs on every resume, so a signature stored in an earlier session is shown and counts
        // toward submit.
        if (AppPreferences.getSignatureBitmap() != null) {
            ImageLoader.with(activity)
                    .load(AppPreferences.getSignatureBitmap())
                    .applyDefaults()
                    .into(signatureImage);
            hasSignature = true;
        }
    }

    /**
     * Encodes the cropped bitmap and stores it under the "signature" key, then shows it through
     * getSignatureBitmap, the same source onPostResume reads.
     */
    public void saveSignature(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 100 keeps the most JPEG detail at the cost of size; Base64 then grows it by a
        // third, so a 3,000-byte JPEG becomes 4,000 characters, and DEFAULT also inserts a line
        // break after every 76.
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos); //bm is the bitmap object
        byte[] b = baos.toByteArray();
        String imageData = Base64.encodeToString(b, Base64.DEFAULT); //change to base64

        AppPreferences.putString("signature", imageData);
        hasSignature = true;
        ImageLoader.with(activity)
                .load(AppPreferences.getSignatureBitmap())
                .applyDefaults()
                .into(signatureImage);
    }

}
