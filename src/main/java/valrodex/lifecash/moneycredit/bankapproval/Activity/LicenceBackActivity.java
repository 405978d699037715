/*
 * Lets the user photograph or pick the back of a driving licence, crop it to 16:9, and keep it in
 * AppPreferences as a Base64 JPEG string. Tapping the image opens a dialog with camera and gallery
 * choices. Each choice launches an outside activity, and onActivityResult hands that result to the
 * cropper. The crop result is then loaded as a Bitmap and given to saveAndShowImage. imageUri
 * links the camera launch to its result, so it is saved in onSaveInstanceState and restored in
 * onCreate. onPostResume redraws any stored image each time the screen comes back.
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

public class LicenceBackActivity extends BaseActivity implements View.OnClickListener, Qureka_Ads.AdCallback  {
    /**
     * Closing the ad leads into the same exit dialog as the back key, whatever the success flag
     * is.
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
     * Content URI of the temporary file the camera writes into. It is set just before the camera
     * starts and read when REQUEST_CAMERA returns, so it has to outlive a recreation of the
     * activity.
     */
    public Uri imageUri;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // With EXTRA_OUTPUT set, the camera writes the photo into the file behind imageUri, so
        // cropping starts from that URI and not from data.
        if (requestCode == ActivityUtils.REQUEST_CAMERA && resultCode == RESULT_OK)
            ImageCropper.of(imageUri).setAspectRatio(16, 9).start(activity);

        // The picker returns the chosen image's URI in data, and it is cropped at the same 16:9
        // ratio as a camera shot.
        if (requestCode == ActivityUtils.REQUEST_GALLERY && resultCode == RESULT_OK)
            ImageCropper.of(data.getData()).setAspectRatio(16, 9).start(activity);

        // The cropper reports back through this same callback under its own request code. Its
        // output URI is read into a Bitmap through the content resolver.
        if (requestCode == ImageCropper.REQUEST_CODE) {
            CropImageView.CropResult result = ImageCropper.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Bitmap bitmap = null;
                try {
                    bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), result.getUri());
                } catch (IOException e) {
                    e.printStackTrace();
                }



                // If loading failed, bitmap stays null and nothing is stored or shown.
                if (bitmap == null) return;
                saveAndShowImage(bitmap);
            } else if (resultCode == CropImageActivity.RESULT_ERROR) {
                result.getError();
            }
        }
    }
    /**
     * The back key, the submit button and a closed ad all arrive here. The activity closes only
     * from inside the dialog's callback.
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



            // Submit stores nothing itself, because saveAndShowImage has already written the
            // image. It only leads to the exit dialog.
            case R.id.btnSubmit:
                onBackPressed();
                break;

            case R.id.imageView:
                // The camera and gallery rows are wired inside onShow, once the dialog's views
                // exist.
                ActivityUtils.showViewDialog(activity, R.layout.dialog_upload_from, new ActivityUtils.ViewCallback() {
                    @Override
                    public void onShow(final CustomDialog dialog) {
                        ((LinearLayout) dialog.findViewById(R.id.llCamera)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                // The file name is the current time in milliseconds plus .jpg,
                                // inside a .Temp folder, so shots taken at different moments land
                                // in separate files.
                                File f = new File(ActivityUtils.createDownloadFolder(".Temp") + System.currentTimeMillis() + ".jpg");

                                // A failure to create the file is only logged, and the URI below
                                // is still built for that path.
                                try {
                                    f.createNewFile();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                // The authority is the package name plus ".provider" and must
                                // match the FileProvider the app declares. The camera app writes
                                // through this content URI.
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
                                intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                intent.setType("image/*");
                                // REQUEST_GALLERY only tells the gallery path apart from the camera
                                // path here. The picker still returns one image.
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
        // Restoring imageUri first means a camera result that arrives after recreation still
        // points at its file.
        if (savedInstanceState != null) imageUri = savedInstanceState.getParcelable("imageUri");

        setContentView(R.layout.activity_licence_back);
        activity = this;
        ActivityUtils.setHeaderText(this, "Driving Licence Back");

        imageView = findViewById(R.id.imageView);

        submitButton = findViewById(R.id.btnSubmit);

        imageView.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key that onCreate reads back.
        outState.putParcelable("imageUri", imageUri);
    }
    @Override
    public void onPostResume() {
        super.onPostResume();
        // Runs after every resume, including the return from the cropper, so any stored image is
        // shown again. With nothing stored the view is left as it is.
        if (AppPreferences.getLicenceBackBitmap()!=null)
        {
            ImageLoader.with(activity).load(AppPreferences.getLicenceBackBitmap()).applyDefaults().into(imageView);
            hasImage=true;
        }
    }
    /**
     * Compresses to JPEG at quality 100 and Base64-encodes with DEFAULT flags, which insert line
     * breaks. After storing the string it reloads it from preferences into the view, so the screen
     * shows the stored copy rather than the in-memory bitmap.
     */
    public void saveAndShowImage(Bitmap finalBitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String encodedImage = Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT);
        // The display below reads through getLicenceBackBitmap, so that getter and this key must refer
        // to the same entry.
        AppPreferences.putString("licenceBack", encodedImage);
        hasImage=true;

            ImageLoader.with(activity).load(AppPreferences.getLicenceBackBitmap()).applyDefaults().into(imageView);

    }
}
