/*
 * Lets the user supply a PAN card front image from the camera or the gallery, crops it to 16:9 and
 * stores it in AppPreferences as a Base64 JPEG string, then moves on to BankInfoActivity. Tapping
 * the image opens a source dialog: the camera path has the photo written to a FileProvider URI
 * held in imageUri, and the gallery path uses the URI the picker returns. onActivityResult hands
 * either URI to ImageCropper, decodes the cropped result into a Bitmap and passes it to
 * storePanImage. Next goes ahead only once imageSelected is true, which happens when a new image
 * is stored or when one is already stored at resume.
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

public class PanFrontActivity extends BaseActivity implements View.OnClickListener, Qureka_Ads.AdCallback {

    private Button nextButton;
    private ImageView panImageView;

    public Activity activity;
    public Intent intent;
    /**
     * Target URI for the camera photo; it is kept in the saved-instance Bundle so it is still
     * known if the activity is recreated while the camera app is in front.
     */
    public Uri imageUri;

    /**
     * Gate for Next; nothing in this class sets it back to false once it is true.
     */
    private boolean imageSelected = false;

    @Override
    public void onAdClosed(Boolean closed) {
        onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == ActivityUtils.REQUEST_CAMERA && resultCode == RESULT_OK) {
            // With EXTRA_OUTPUT set, the photo is already at imageUri, so that URI is cropped
            // rather than anything in data.
            ImageCropper.of(imageUri).setAspectRatio(16, 9).start(activity);
        }

        if (requestCode == ActivityUtils.REQUEST_GALLERY && resultCode == RESULT_OK) {
            // A gallery pick carries the chosen image's URI in data, which goes straight to the
            // cropper.
            ImageCropper.of(data.getData()).setAspectRatio(16, 9).start(activity);
        }

        // crop activity result
        if (requestCode == ImageCropper.REQUEST_CODE) {
            // Read before resultCode is checked so both the success and the error branch can use
            // it.
            CropImageView.CropResult result = ImageCropper.getActivityResult(data);

            if (resultCode == RESULT_OK) {
                Bitmap bitmap = null;

                try {
                    // Decodes the cropped image at full size; an IOException leaves bitmap null,
                    // and the next line returns without storing anything.
                    bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), result.getUri());
                } catch (IOException e) {
                    e.printStackTrace();
                }

                if (bitmap == null) return;
                storePanImage(bitmap);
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
                // finish() runs whenever DialogHelper calls back; the yes argument is not checked
                // here.
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageView:
                ActivityUtils.showViewDialog(activity, R.layout.dialog_upload_from, new ActivityUtils.ViewCallback() {
                    @Override
                    public void onShow(final CustomDialog dialog) {
                        LinearLayout llCamera = dialog.findViewById(R.id.llCamera);
                        LinearLayout llGallery = dialog.findViewById(R.id.llGallery);

                        llCamera.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();

                                // Each capture gets a new file named from
                                // System.currentTimeMillis() plus ".jpg", so captures in different
                                // milliseconds do not overwrite one another.
                                File imageFile = new File(ActivityUtils.createDownloadFolder(".Temp") + System.currentTimeMillis() + ".jpg");

                                try {
                                    // A creation failure is only printed, and the URI is still
                                    // built for the same path.
                                    imageFile.createNewFile();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }

                                // The authority is the package name plus ".provider", which has to
                                // match a FileProvider declared with that authority.
                                imageUri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".provider", imageFile);

                                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                                startActivityForResult(intent, ActivityUtils.REQUEST_CAMERA);
                            }
                        });

                        llGallery.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();

                                intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                intent.setType("image/*");
                                startActivityForResult(Intent.createChooser(intent, "Select From"), ActivityUtils.REQUEST_GALLERY);
                            }
                        });
                    }
                });
                break;
            case R.id.btnNext:
                // Blocks Next until an image has been stored in this visit or was found in storage
                // on resume.
                if (!imageSelected) {
                    Toast.makeText(activity, "Please select image", Toast.LENGTH_SHORT).show();
                    return;
                }
                DialogHelper.showConfirmDialog(activity, new DialogHelper.BooleanCallback() {
                    @Override
                    public void onResult(boolean yes) {
                        intent = new Intent(activity, BankInfoActivity.class);
                        startActivity(intent);

                        finish();
                    }
                });
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera target first, because onActivityResult can arrive right after
        // recreation and needs imageUri to start the crop.
        if (savedInstanceState != null) imageUri = savedInstanceState.getParcelable("imageUri");

        setContentView(R.layout.activity_pan_front);
        activity = this;

        ActivityUtils.setHeaderText(this, "PAN Details");

        panImageView = findViewById(R.id.imageView);
        nextButton = findViewById(R.id.btnNext);

        panImageView.setOnClickListener(this);
        nextButton.setOnClickListener(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("imageUri", imageUri);
    }

    @Override
    public void onPostResume() {
        super.onPostResume();

        // An image stored in an earlier visit is shown and counts as selected, so Next works
        // without picking again.
        if (AppPreferences.getPanFrontBitmap() != null) {
            ImageLoader.with(activity).load(AppPreferences.getPanFrontBitmap()).applyDefaults().into(panImageView);

            imageSelected = true;
        }
    }

    /**
     * JPEG at quality 100 keeps the most detail, and Base64.DEFAULT adds a newline after every 76
     * characters, so a 300,000-byte JPEG becomes 400,000 characters plus about 5,264 line breaks.
     */
    public void storePanImage(Bitmap panImage) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        panImage.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        AppPreferences.putString("panFront", Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT));

        imageSelected = true;

        // The view is refreshed by decoding the stored string again through getPanFrontBitmap, not
        // from the panImage argument.
        ImageLoader.with(activity).load(AppPreferences.getPanFrontBitmap()).applyDefaults().into(panImageView);
    }
}
