/*
 * Collects both sides of an Aadhaar card on one screen and moves on to PanFrontActivity once both
 * are present. A tap on either image records the side in pendingSide, then a shared source dialog
 * starts the camera or gallery; results pass through the 16:9 cropper, and saveBitmapForSide
 * stores the Base64 JPEG under "aadhaarFront" or "aadhaarBack" according to pendingSide.
 * pendingSide and photoUri survive recreation through the saved-state bundle, and onPostResume
 * marks a side uploaded when AppPreferences has an image for it.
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

import valrodex.lifecash.moneycredit.bankapproval.R;
import valrodex.lifecash.moneycredit.bankapproval.Other.Qureka_Ads;

import app.core.ActivityUtils;
import app.core.CustomDialog;
import app.core.AppPreferences;
import app.core.BaseActivity;
import app.core.DialogHelper;
import app.core.ImageCropper;
import app.core.ImageLoader;

public class AadhaarDetailsActivity extends BaseActivity implements View.OnClickListener, Qureka_Ads.AdCallback {
    /**
     * Each flag becomes true only when an image for that side is saved here or found on resume;
     * Next needs both.
     */
    private boolean backUploaded = false;
    public Activity activity;
    private ImageView backImageView;
    private Button nextButton;
    private ImageView frontImageView;
    private boolean frontUploaded = false;
    /**
     * Reused for the camera, the gallery and the move to PanFrontActivity; only the latest
     * assignment matters.
     */
    public Intent pickerIntent;
    public Uri photoUri;
    // 1 = front side, 2 = back side
    private int pendingSide = 0;

    @Override
    public void onAdClosed(Boolean closed) {
        onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == ActivityUtils.REQUEST_CAMERA && resultCode == RESULT_OK) {
            // The camera wrote into the file behind photoUri, so the cropper starts from that URI
            // instead of the result intent.
            ImageCropper.of(photoUri).setAspectRatio(16, 9).start(activity);
        }

        if (requestCode == ActivityUtils.REQUEST_GALLERY && resultCode == RESULT_OK) {
            // For the gallery, the chosen image's URI comes from the result intent, so data must
            // be non-null when the result is OK.
            ImageCropper.of(data.getData()).setAspectRatio(16, 9).start(activity);
        }

        // The crop result is read whatever resultCode is; only RESULT_OK leads to a save, and
        // pendingSide picks the side.
        if (requestCode == ImageCropper.REQUEST_CODE) {
            CropImageView.CropResult result = ImageCropper.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Bitmap bitmap = null;
                try {
                    bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), result.getUri());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // If loading the cropped image failed, nothing is stored and both flags keep their
                // values.
                if (bitmap == null) return;
                saveBitmapForSide(bitmap);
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
        if (id == R.id.btnNext) {
            // Both flags must be true; for example, with only the front stored, frontUploaded is
            // true and backUploaded false, so a toast appears and nothing else happens.
            if (!frontUploaded || !backUploaded) {
                Toast.makeText(activity, "Please upload front and back image", Toast.LENGTH_SHORT).show();
                return;
            }
            // The callback moves on whatever confirm holds, and finish removes this screen so the
            // back key does not return to it.
            DialogHelper.showConfirmDialog(activity, new DialogHelper.BooleanCallback() {
                public void onResult(boolean confirm) {
                    pickerIntent = new Intent(activity, PanFrontActivity.class);
                    startActivity(pickerIntent);
                    finish();
                }
            });
        } else if (id == R.id.imgBack) {
            // Set before the dialog opens so the later crop result knows which side it belongs to;
            // it stays set until another image is tapped.
            pendingSide = 2;
            showImageSourceDialog();
        } else if (id == R.id.imgFront) {
            pendingSide = 1;
            showImageSourceDialog();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            photoUri = savedInstanceState.getParcelable("photoUri");
            // getInt gives 0 when the key is absent, which matches no side, so a crop result then
            // saves nothing.
            pendingSide = savedInstanceState.getInt("pendingSide");
        }
        setContentView(R.layout.activity_aadhaar_details);
        this.activity = this;
        ActivityUtils.setHeaderText(this, "Aadhaar Details");

        frontImageView = (ImageView) findViewById(R.id.imgFront);
        backImageView = (ImageView) findViewById(R.id.imgBack);
        nextButton = (Button) findViewById(R.id.btnNext);

        frontImageView.setOnClickListener(this);
        backImageView.setOnClickListener(this);
        nextButton.setOnClickListener(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("photoUri", photoUri);
        // Saved with photoUri because the camera, gallery and cropper can outlast this activity
        // instance, and the side must survive with them.
        outState.putInt("pendingSide", pendingSide);
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        // Each side is checked on its own, so a side stored earlier counts as uploaded without a
        // new pick.
        if (AppPreferences.getAadhaarFrontBitmap() != null) {
            ImageLoader.with(activity).load(AppPreferences.getAadhaarFrontBitmap()).applyDefaults().into(frontImageView);
            frontUploaded = true;
        }
        if (AppPreferences.getAadhaarBackBitmap() != null) {
            ImageLoader.with(activity).load(AppPreferences.getAadhaarBackBitmap()).applyDefaults().into(backImageView);
            backUploaded = true;
        }
    }

    /**
     * Shared by both image views; it leaves pendingSide alone, so the caller must set it first.
     */
    public void showImageSourceDialog() {
        ActivityUtils.showViewDialog(activity, R.layout.dialog_upload_from, new ActivityUtils.ViewCallback() {
            public void onShow(final CustomDialog dialog) {
                LinearLayout camera = (LinearLayout) dialog.findViewById(R.id.llCamera);
                camera.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Each capture gets a new empty file in the .Temp folder, named by the
                        // current time in milliseconds, so earlier captures are not overwritten.
                        File file = new File(ActivityUtils.createDownloadFolder(".Temp") + System.currentTimeMillis() + ".jpg");
                        try {
                            file.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // The authority is the package name plus ".provider", which must match a
                        // FileProvider declared for this app, or getUriForFile throws.
                        photoUri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".provider", file);
                        pickerIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                        // "output" tells the camera app where to write the full-size photo, which
                        // is why the result handler reads photoUri.
                        pickerIntent.putExtra("output", photoUri);
                        startActivityForResult(pickerIntent, ActivityUtils.REQUEST_CAMERA);
                    }
                });

                LinearLayout gallery = (LinearLayout) dialog.findViewById(R.id.llGallery);
                gallery.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        dialog.dismiss();
                        pickerIntent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        pickerIntent.setType("image/*");
                        startActivityForResult(Intent.createChooser(pickerIntent, "Select From"), ActivityUtils.REQUEST_GALLERY);
                    }
                });
            }
        });
    }

    public void saveBitmapForSide(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // The JPEG is encoded at quality 100, and Base64 (DEFAULT, with line breaks every
        // 76 characters) grows it by about 4/3.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        String encoded = Base64.encodeToString(byteArray, Base64.DEFAULT);
        
        // With pendingSide at 0, meaning no image was tapped or the state was restored without the
        // key, neither branch runs and the encoded image is dropped.
        if (pendingSide == 1) {
            AppPreferences.putString("aadhaarFront", encoded);
            this.frontUploaded = true;
            // The view is loaded back from AppPreferences after the store, so it shows what was
            // saved rather than the bitmap in hand.
            ImageLoader.with(activity).load(AppPreferences.getAadhaarFrontBitmap()).applyDefaults().into(frontImageView);
        } else if (pendingSide == 2) {
            AppPreferences.putString("aadhaarBack", encoded);
            this.backUploaded = true;
            ImageLoader.with(activity).load(AppPreferences.getAadhaarBackBitmap()).applyDefaults().into(backImageView);
        }
    }
}
