/*
 * Lets the user pick a document image from the camera or the gallery, crops it to 16:9 through
 * ImageCropper, and stores it as a Base64 JPEG string under the "document" key in AppPreferences.
 * onClick opens the source dialog. onActivityResult passes camera or gallery results to the crop
 * screen and the crop result to saveBitmap. photoUri survives recreation through
 * onSaveInstanceState so a camera result can still be cropped. Submit is refused until hasImage is
 * set by saveBitmap or by onPostResume finding a stored document bitmap; it then marks isKyc5Done
 * and opens BankDetailsActivity.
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
import android.widget.TextView;
import android.widget.Toast;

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

public class DocumentActivity extends BaseActivity implements View.OnClickListener, Qureka_Ads.AdCallback {

    public Activity activity;
    public Intent intent;
    /**
     * The file the camera writes into. It is set just before the camera is launched and read when
     * REQUEST_CAMERA returns, because that path takes the image from this URI and not from the
     * result intent.
     */
    public Uri photoUri;

    private TextView titleText;
    private ImageView documentImage;
    private Button submitButton;
    /**
     * Gate for submit; it is only ever set to true in this class, by saveBitmap or onPostResume.
     */
    private boolean hasImage = false;

    @Override
    public void onAdClosed(Boolean isAdClosed) {
        onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera and gallery results both go to the crop screen with a 16:9 frame: the camera path
        // crops photoUri, where the picture was written, and the gallery path crops the URI
        // returned in data.
        if (requestCode == ActivityUtils.REQUEST_CAMERA && resultCode == RESULT_OK) {
            ImageCropper.of(photoUri).setAspectRatio(16, 9).start(activity);
        }

        if (requestCode == ActivityUtils.REQUEST_GALLERY && resultCode == RESULT_OK) {
            ImageCropper.of(data.getData()).setAspectRatio(16, 9).start(activity);
        }

        // Result of the crop screen
        if (requestCode == ImageCropper.REQUEST_CODE) {
            // A crop result code other than RESULT_OK or RESULT_ERROR, such as a cancel, leaves
            // the shown image and hasImage unchanged.
            Bitmap bitmap = null;
            CropImageView.CropResult result = ImageCropper.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                try {
                    bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), result.getUri());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // If the bitmap could not be decoded the method returns, so nothing is stored and
                // hasImage keeps its previous value.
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
                finish();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                // Without an image the tap only shows a toast and returns, and no confirm dialog
                // appears.
                if (!hasImage) {
                    Toast.makeText(activity, "Please select image", Toast.LENGTH_SHORT).show();
                    return;
                }
                DialogHelper.showConfirmDialog(activity, new DialogHelper.BooleanCallback() {
                    @Override
                    public void onResult(boolean yes) {
                        // The confirm callback only sets isKyc5Done and navigates; the image is
                        // not written here.
                        AppPreferences.putBoolean("isKyc5Done", true);
                        intent = new Intent(activity, BankDetailsActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
                break;

            case R.id.imageView:
                ActivityUtils.showViewDialog(activity, R.layout.dialog_upload_from, new ActivityUtils.ViewCallback() {
                    @Override
                    public void onShow(final CustomDialog dialog) {
                        LinearLayout camera = dialog.findViewById(R.id.llCamera);
                        LinearLayout gallery = dialog.findViewById(R.id.llGallery);

                        camera.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                // The file name is the current time in milliseconds plus ".jpg"
                                // inside the ".Temp" folder; if createNewFile throws, the error is
                                // only printed and the camera is still launched.
                                File photoFile = new File(ActivityUtils.createDownloadFolder(".Temp") + System.currentTimeMillis() + ".jpg"); // Create a file for the camera to write to
                                try {
                                    photoFile.createNewFile();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                // The authority is the package name plus ".provider", which has to
                                // match a FileProvider declared for the app; the camera then
                                // writes to this content URI.
                                photoUri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".provider", photoFile);
                                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE); // Open the camera
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                                startActivityForResult(intent, ActivityUtils.REQUEST_CAMERA);
                            }
                        });

                        gallery.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                intent.setType("image/*");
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
        // photoUri is restored first, so a camera result that arrives after the activity was
        // recreated still finds its file URI.
        if (savedInstanceState != null) photoUri = savedInstanceState.getParcelable("photoUri");
        setContentView(R.layout.activity_document);
        activity = this;
        ActivityUtils.setHeaderText(this, "Document");

        titleText = findViewById(R.id.tvTitle);
        documentImage = findViewById(R.id.imageView);
        submitButton = findViewById(R.id.btnSubmit);

        // The title reads "Add " followed by the document type stored in AppPreferences.
        titleText.setText("Add " + AppPreferences.getDocumentType());

        documentImage.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("photoUri", photoUri);
    }

    @Override
    public void onPostResume() {
        // Runs on every resume, so a document already stored, even from an earlier visit, is shown
        // and unlocks submit; with none stored, the view and hasImage are left as they are.
        super.onPostResume();

        if (AppPreferences.getDocumentBitmap() != null) {
            ImageLoader.with(activity).load(AppPreferences.getDocumentBitmap()).applyDefaults().into(documentImage);
            hasImage = true;
        }
    }

    public void saveBitmap(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The image is compressed as a quality-100 JPEG, then encoded with Base64.DEFAULT, which
        // inserts line breaks, and stored as a string under "document".
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        AppPreferences.putString("document", Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT));
        hasImage = true;
        // The view is reloaded from AppPreferences.getDocumentBitmap rather than from the bitmap
        // argument, so it shows what was actually stored.
        ImageLoader.with(activity).load(AppPreferences.getDocumentBitmap()).applyDefaults().into(documentImage);
    }

}
