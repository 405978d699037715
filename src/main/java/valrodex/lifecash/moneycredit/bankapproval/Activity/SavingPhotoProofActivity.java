/*
 * Lets the user supply a selfie from the camera or the gallery, crops it to 16:9, and stores it in
 * AppPreferences under "selfie" as Base64 JPEG. After a confirm dialog it marks isSavingKyc4Done
 * and opens SignatureActivity. Tapping the image opens a source dialog. The camera path writes to
 * a FileProvider URI held in photoUri, which survives recreation, while the gallery path returns
 * its URI in the result Intent. onActivityResult sends either URI to the cropper, and when the
 * crop comes back it decodes the bitmap and saves it through savePhoto. hasPhoto gates submit.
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

public class SavingPhotoProofActivity extends BaseActivity implements View.OnClickListener, Qureka_Ads.AdCallback {
    public Activity context;
    private ImageView photoView;
    private Button submitButton;
    /**
     * Becomes true once a selfie exists, either saved this session by savePhoto or found in
     * AppPreferences on resume; nothing here sets it back to false.
     */
    private boolean hasPhoto = false;
    public Intent intent;
    /**
     * URI of the file the camera writes into. It is read when REQUEST_CAMERA returns, so onCreate
     * restores it from the saved state.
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
        setContentView(R.layout.activity_saving_photo_proof);
        context = this;
        // Restoring here covers an activity that was recreated while the camera app was in front.
        if (savedInstanceState != null) photoUri = savedInstanceState.getParcelable("photoUri");
        ActivityUtils.setHeaderText(this, "Selfie");

        photoView = findViewById(R.id.imageView);
        submitButton = findViewById(R.id.btnSubmit);
        photoView.setOnClickListener(this);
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
        // Reloads the stored selfie on every resume, so a photo saved on an earlier visit lets the
        // user submit without picking again.
        if (AppPreferences.getSelfieBitmap() != null) {
            ImageLoader.with(context)
                    .load(AppPreferences.getSelfieBitmap())
                    .applyDefaults()
                    .into(photoView);
            hasPhoto = true;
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
                                // The folder path from createDownloadFolder is joined directly to
                                // the current milliseconds and ".jpg", so it must end with a
                                // separator for the file to land inside that folder.
                                File photoFile = new File(ActivityUtils.createDownloadFolder(".Temp") + System.currentTimeMillis() + ".jpg");
                                try {
                                    // A failure to create the file is only logged; the URI is
                                    // still built and the camera still launched.
                                    photoFile.createNewFile();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                // The authority is the package name plus ".provider", which must
                                // match a FileProvider declared for the app, or getUriForFile
                                // throws.
                                photoUri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".provider", photoFile);
                                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                // With EXTRA_OUTPUT the camera writes into photoUri, so the
                                // REQUEST_CAMERA result is cropped from that field rather than from
                                // the returned Intent.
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
                                // Gallery picks use the REQUEST_GALLERY request code, and their URI
                                // comes from data.getData().
                                startActivityForResult(Intent.createChooser(intent, "Select From"), ActivityUtils.REQUEST_GALLERY);
                            }
                        });
                    }
                });

                break;
            case R.id.btnSubmit:
                // Submit is refused with a toast until a selfie exists.
                if (!hasPhoto) {
                    Toast.makeText(context, "Please select image", Toast.LENGTH_SHORT).show();
                    return;
                }
                DialogHelper.showConfirmDialog(context, new DialogHelper.BooleanCallback() {
                    @Override
                    public void onResult(boolean yes) {
                        // Only the completion flag is written here, because savePhoto already
                        // stored the image when the crop finished.
                        AppPreferences.putBoolean("isSavingKyc4Done", true);
                        intent = new Intent(context, SignatureActivity.class);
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

        // Both sources feed the cropper, whose result comes back here under ImageCropper.REQUEST_CODE.
        if (requestCode == ActivityUtils.REQUEST_CAMERA && resultCode == Activity.RESULT_OK) {
            // Both the camera and the gallery branch request a 16:9 crop from the same builder
            // chain.
            ImageCropper.of(photoUri).setAspectRatio(16, 9).start(context);
        }

        if (requestCode == ActivityUtils.REQUEST_GALLERY && resultCode == Activity.RESULT_OK) {
            ImageCropper.of(data.getData()).setAspectRatio(16, 9).start(context);
        }

        // result of the crop screen
        if (requestCode == ImageCropper.REQUEST_CODE) {
            // A cancelled crop matches neither branch below, so any earlier selfie and the
            // hasPhoto state stay as they were.
            CropImageView.CropResult result = ImageCropper.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                Bitmap bitmap = null;
                try {
                    // A decoding failure is logged and leaves bitmap null, which the next line
                    // turns into a return with nothing stored.
                    bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), result.getUri());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (bitmap == null) return;
                savePhoto(bitmap);
            } else if (resultCode == CropImageActivity.RESULT_ERROR)
                result.getError();

        }
    }

    /**
     * Stores the bitmap and marks a photo present. It then redisplays the image by decoding the
     * stored string again through getSelfieBitmap, so the view shows what was saved rather than
     * the bitmap passed in.
     */
    public void savePhoto(Bitmap bitmap) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // JPEG at quality 100. Base64.DEFAULT wraps the encoded text with line
        // breaks.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        AppPreferences.putString("selfie", Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT));
        hasPhoto = true;
        ImageLoader.with(context)
                .load(AppPreferences.getSelfieBitmap())
                .applyDefaults()
                .into(photoView);

    }
}
