/*
 * Lets the user photograph or pick the front of a driving licence, crop it to 16:9, and store it
 * in AppPreferences under licenceFront as a Base64 JPEG. It follows the same chain as the
 * back-side screen: the image tap opens a camera/gallery dialog, the outside result goes to the
 * cropper, and the cropped image is decoded and handed to saveAndShowImage. imageUri carries the
 * camera's target file from launch to result and is kept across recreation through the saved
 * state. onPostResume shows any stored front image whenever the screen resumes.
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

import valrodex.lifecash.moneycredit.bankapproval.Other.Qureka_Ads;
import valrodex.lifecash.moneycredit.bankapproval.R;

import app.core.ActivityUtils;
import app.core.CustomDialog;
import app.core.AppPreferences;
import app.core.BaseActivity;
import app.core.DialogHelper;
import app.core.ImageCropper;
import app.core.ImageLoader;

public class LicenceFrontActivity extends BaseActivity implements View.OnClickListener, Qureka_Ads.AdCallback  {
    /**
     * A closed ad is routed into the exit dialog, whatever the flag says.
     */
    @Override
    public void onAdClosed(Boolean success) {
        onBackPressed();
    }
    private Activity activity;
    private ImageView imageView;
    private Button submitButton;
    private boolean hasImage=false;
    public Intent intent;
    /**
     * Set only in the camera branch of onClick. It is needed again when REQUEST_CAMERA comes back,
     * which is why it goes into the saved state.
     */
    public Uri imageUri;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The camera saved its photo into the file behind imageUri because of EXTRA_OUTPUT, so
        // that URI is what gets cropped.
        if (requestCode == ActivityUtils.REQUEST_CAMERA && resultCode == RESULT_OK)
            ImageCropper.of(imageUri).setAspectRatio(16, 9).start(activity);

        // A gallery pick carries its image URI in data.
        if (requestCode == ActivityUtils.REQUEST_GALLERY && resultCode == RESULT_OK)
            ImageCropper.of(data.getData()).setAspectRatio(16, 9).start(activity);

        // The crop result comes back under the cropper's own request code. Its URI is read as a
        // Bitmap.
        if (requestCode == ImageCropper.REQUEST_CODE) {
            CropImageView.CropResult result = ImageCropper.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Bitmap bitmap = null;
                try {
                    bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), result.getUri());
                } catch (IOException e) {
                    e.printStackTrace();
                }



                // A null bitmap means loading failed or threw, and the method stops before
                // anything is stored.
                if (bitmap == null) return;
                saveAndShowImage(bitmap);
            } else if (resultCode == CropImageActivity.RESULT_ERROR) {
                result.getError();
            }
        }
    }
    /**
     * Shared by the back key, submit and a closed ad. finish is called only from the dialog
     * callback.
     */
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
    public void onClick(View v) {

        switch (v.getId()) {



            // The image is already stored once it is cropped, so submit only opens the exit
            // dialog.
            case R.id.btnSubmit:
                onBackPressed();
                break;

            case R.id.imageView:
                // Click handlers for the two rows are set inside onShow, after the dialog has
                // inflated its layout.
                ActivityUtils.showViewDialog(activity, R.layout.dialog_upload_from, new ActivityUtils.ViewCallback() {
                    @Override
                    public void onShow(final CustomDialog dialog) {
                        ((LinearLayout) dialog.findViewById(R.id.llCamera)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                // Naming the file by the current millisecond keeps separate shots
                                // in separate files under the .Temp folder.
                                File f = new File(ActivityUtils.createDownloadFolder(".Temp") + System.currentTimeMillis() + ".jpg");

                                // If the file cannot be created, the error is only logged and the
                                // flow goes on with the same path.
                                try {
                                    f.createNewFile();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                // The authority string, package name plus ".provider", has to
                                // match the app's FileProvider for getUriForFile to resolve this
                                // file.
                                imageUri= FileProvider.getUriForFile(getApplicationContext(),getApplicationContext().getPackageName() +".provider",f);
                                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                                startActivityForResult(intent, ActivityUtils.REQUEST_CAMERA);
                            }
                        });

                        ((LinearLayout) dialog.findViewById(R.id.llGallery)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                // ACTION_PICK on the external image store, narrowed to image types
                                // and wrapped in a chooser titled Select From.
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
        // imageUri comes back before the layout is set, so a pending camera result can find its
        // file.
        if (savedInstanceState != null) imageUri = savedInstanceState.getParcelable("imageUri");

        setContentView(R.layout.activity_licence_front);
        activity = this;
        ActivityUtils.setHeaderText(this, "Driving Licence Front");

        imageView = findViewById(R.id.imageView);

        submitButton = findViewById(R.id.btnSubmit);

        imageView.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key matches the read in onCreate.
        outState.putParcelable("imageUri", imageUri);
    }
    @Override
    public void onPostResume() {
        super.onPostResume();
        // Runs after each resume, including after the crop flow, so a stored front image is drawn
        // again. When nothing is stored, the view is not touched.
        if (AppPreferences.getLicenceFrontBitmap()!=null)
        {
            ImageLoader.with(activity).load(AppPreferences.getLicenceFrontBitmap()).applyDefaults().into(imageView);
            hasImage=true;
        }
    }
    /**
     * JPEG at quality 100, then Base64 with DEFAULT flags, which add line breaks. The view is
     * filled from the stored string, not from finalBitmap.
     */
    public void saveAndShowImage(Bitmap finalBitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String encodedImage = Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT);
        // getLicenceFrontBitmap must read this same entry for the image below to show.
        AppPreferences.putString("licenceFront", encodedImage);
        hasImage=true;

        ImageLoader.with(activity).load(AppPreferences.getLicenceFrontBitmap()).applyDefaults().into(imageView);

    }
}
