/*
 * Lets the user supply a front image of the document headed "Pan Card Front" from the camera or
 * the gallery, crops it to 16:9, and stores it in AppPreferences under "panFront" as Base64 JPEG.
 * Confirming then marks isSavingKyc3Done and opens SavingPhotoProofActivity. Tapping the image
 * opens a source dialog. The camera path writes to a FileProvider URI kept in photoUri across
 * recreation, and the gallery path returns its URI in the result. onActivityResult routes both to
 * the cropper and passes the cropped bitmap to saveDocument. hasDocument gates submit.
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

public class SavingTaxDocumentActivity extends BaseActivity implements View.OnClickListener, Qureka_Ads.AdCallback {
    public Activity context;
    private ImageView documentView;
    private Button submitButton;
    /**
     * Set to true by saveDocument or by onPostResume finding a stored image, and never set back to
     * false, so one saved image keeps submit enabled.
     */
    private boolean hasDocument = false;
    public Intent intent;
    /**
     * Holds the camera's output URI between launching the capture and handling REQUEST_CAMERA;
     * onSaveInstanceState and onCreate carry it through recreation.
     */
    public Uri photoUri;

    @Override
    public void onAdClosed(Boolean closed) {
        onBackPressed();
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saving_tax_document);
        context = this;
        // Without this, a recreated activity would come back with photoUri null when the camera
        // result arrives.
        if (savedInstanceState != null) photoUri = savedInstanceState.getParcelable("photoUri");
        ActivityUtils.setHeaderText(this, "Pan Card Front");

        documentView = findViewById(R.id.imageView);
        submitButton = findViewById(R.id.btnSubmit);
        documentView.setOnClickListener(this);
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
        // Each resume checks AppPreferences for a stored image and, if one exists, shows it and
        // enables submit.
        if (AppPreferences.getPanFrontBitmap() != null) {
            ImageLoader.with(context)
                    .load(AppPreferences.getPanFrontBitmap())
                    .applyDefaults()
                    .into(documentView);
            hasDocument = true;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageView:
                ActivityUtils.showViewDialog(context, R.layout.dialog_upload_from, new ActivityUtils.ViewCallback() {
                    @Override
                    public void onShow(CustomDialog dialog) {
                        dialog.findViewById(R.id.llCamera).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                // The folder path is concatenated directly with the current
                                // milliseconds and ".jpg", so createDownloadFolder must return a
                                // path ending in a separator; each capture gets a new file name.
                                File photoFile = new File(ActivityUtils.createDownloadFolder(".Temp") + System.currentTimeMillis() + ".jpg");
                                try {
                                    // If the file cannot be created, the error is only logged and
                                    // the URI and camera launch still go ahead.
                                    photoFile.createNewFile();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                // The authority is built as the package name plus ".provider" and
                                // must match the app's declared FileProvider, or getUriForFile
                                // throws.
                                photoUri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".provider", photoFile);
                                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                // The camera writes the full image to photoUri, which is why the
                                // REQUEST_CAMERA branch crops from the field and ignores the returned
                                // data.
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
                                // The gallery result arrives under REQUEST_GALLERY with the picked
                                // URI in data.getData().
                                startActivityForResult(Intent.createChooser(intent, "Select From"), ActivityUtils.REQUEST_GALLERY);
                            }
                        });
                    }
                });
                break;
            case R.id.btnSubmit:
                // Without an image, the toast appears and the confirm dialog is never shown.
                if (!hasDocument) {
                    Toast.makeText(context, "Please select image", Toast.LENGTH_SHORT).show();
                    return;
                }
                DialogHelper.showConfirmDialog(context, new DialogHelper.BooleanCallback() {
                    @Override
                    public void onResult(boolean yes) {
                        // Only the flag is stored at this point, since saveDocument already wrote
                        // the image when the crop finished.
                        AppPreferences.putBoolean("isSavingKyc3Done", true);
                        intent = new Intent(context, SavingPhotoProofActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The request code tells the two sources apart. Either way the image goes through the
        // cropper, which reports back under ImageCropper.REQUEST_CODE.
        if (requestCode == ActivityUtils.REQUEST_CAMERA && resultCode == Activity.RESULT_OK) {
            // Both branches ask for a 16:9 crop, the same ratio the selfie screen uses.
            ImageCropper.of(photoUri).setAspectRatio(16, 9).start(context);
        }

        if (requestCode == ActivityUtils.REQUEST_GALLERY && resultCode == Activity.RESULT_OK) {
            ImageCropper.of(data.getData()).setAspectRatio(16, 9).start(context);
        }

        // result of the crop screen
        if (requestCode == ImageCropper.REQUEST_CODE) {
            // The crop result is parsed before resultCode is checked; a cancelled crop matches
            // neither branch below and changes nothing.
            CropImageView.CropResult result = ImageCropper.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                Bitmap bitmap = null;
                try {
                    // If reading the cropped file fails, the exception is logged and the null
                    // check below returns without storing anything.
                    bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), result.getUri());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (bitmap == null) return;
                saveDocument(bitmap);
            } else if (resultCode == CropImageActivity.RESULT_ERROR)
                result.getError();

        }
    }

    /**
     * Compresses and stores the image, sets hasDocument, then shows it by decoding the stored
     * string through getPanFrontBitmap, so the view reflects what was saved.
     */
    public void saveDocument(Bitmap bitmap) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // Quality 100 keeps the JPEG at full quality. Base64.DEFAULT means the stored
        // string contains line breaks.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        AppPreferences.putString("panFront", Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT));
        hasDocument = true;
        ImageLoader.with(context)
                .load(AppPreferences.getPanFrontBitmap())
                .applyDefaults()
                .into(documentView);
    }
}
