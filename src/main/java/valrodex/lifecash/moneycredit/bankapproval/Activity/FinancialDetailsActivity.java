/*
 * Lets the user attach a salary slip image from the camera or the gallery, crop it to 16:9 and
 * keep it in preferences as Base64 text. Tapping the image opens a chooser dialog. The camera path
 * writes to a new temp file behind a FileProvider URI kept in photoUri, and the gallery path
 * returns its URI in the result data. onActivityResult sends either URI to the cropper, then
 * decodes the cropped result and hands it to saveSalarySlip, which encodes, stores and redisplays
 * it. hasImage gates Submit, which after confirmation opens SalaryDateActivity and finishes this
 * screen.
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

public class FinancialDetailsActivity extends BaseActivity implements View.OnClickListener, Qureka_Ads.AdCallback
{
    public Activity activity;
    public Intent pickerIntent;
    /**
     * Set just before the camera launches and read back for REQUEST_CAMERA, because the camera writes
     * into this URI rather than returning it in data.
     */
    public Uri photoUri;

    private Button submitButton;
    private ImageView imageView;

    /**
     * Set once an image has been saved here or was found in preferences on resume. Submit stops
     * with a toast while it is false.
     */
    private boolean hasImage = false;

    @Override
    public void onAdClosed(Boolean isAdClosed) {

        onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // The camera result carries no URI of its own, so the cropper is fed photoUri.
        if (requestCode == ActivityUtils.REQUEST_CAMERA && resultCode == RESULT_OK)
        {
            ImageCropper.of(photoUri)
                    .setAspectRatio(16, 9)
                    .start(activity);
        }

        // For a gallery pick, the chosen image's URI comes back in data.
        if (requestCode == ActivityUtils.REQUEST_GALLERY && resultCode == RESULT_OK)
        {
            ImageCropper.of(data.getData())
                    .setAspectRatio(16, 9)
                    .start(activity);
        }

        // Result of the crop screen
        if (requestCode == ImageCropper.REQUEST_CODE)
        {
            CropImageView.CropResult result = ImageCropper.getActivityResult(data);

            // Only RESULT_OK decodes and stores the cropped image. Result codes other than
            // RESULT_OK and RESULT_ERROR are ignored.
            if (resultCode == RESULT_OK)
            {
                // If getBitmap throws, the trace is printed and bitmap stays null, so the method
                // returns and any earlier slip stays in place.
                Bitmap bitmap = null;

                try {

                    bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), result.getUri());
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }

                if (bitmap == null) return;
                saveSalarySlip(bitmap);
            }
            else if (resultCode == CropImageActivity.RESULT_ERROR)
            {
                result.getError();
            }
        }
    }

    @Override
    public void onBackPressed()
    {
        // The callback finishes without reading isConfirm.
        DialogHelper.showExitDialog(this, new DialogHelper.BooleanCallback()
        {
            @Override
            public void onResult(boolean isConfirm)
            {
                finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Restores the camera target URI when the activity is recreated while the camera app is in
        // front, so REQUEST_CAMERA still has a URI to crop.
        if (savedInstanceState != null) photoUri = savedInstanceState.getParcelable("photoUri");
        setContentView(R.layout.activity_financial_details);

        activity = this;
        ActivityUtils.setHeaderText(this, "Salary Slip");

        imageView = (ImageView) findViewById(R.id.imageView);
        submitButton = (Button) findViewById(R.id.btnSubmit);

        imageView.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreate, which reads the same "photoUri" key.
        outState.putParcelable("photoUri", photoUri);
    }

    @Override
    public void onPostResume() {

        super.onPostResume();

        // Runs on every resume, so a slip stored earlier is shown again and counts as selected
        // without a new pick.
        if (AppPreferences.getSalarySlipBitmap() != null)
        {
            ImageLoader.with(activity)
                    .load(AppPreferences.getSalarySlipBitmap())
                    .applyDefaults()
                    .into(imageView);

            hasImage = true;
        }
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.btnSubmit:

                // With no image, only a toast is shown and no dialog opens.
                if (!hasImage)
                {
                    Toast.makeText(activity, "Please select image", Toast.LENGTH_SHORT).show();
                    return;
                }
                // On confirmation the next screen opens and finish removes this one from the back
                // stack.
                DialogHelper.showConfirmDialog(activity, new DialogHelper.BooleanCallback()
                {
                    @Override
                    public void onResult(boolean isConfirm)
                    {
                        pickerIntent = new Intent(activity, SalaryDateActivity.class);
                        startActivity(pickerIntent);
                        finish();
                    }
                });

                break;

            case R.id.imageView:

                // The dialog's two rows launch either the camera or the gallery, and each
                // dismisses the dialog before launching.
                ActivityUtils.showViewDialog(activity, R.layout.dialog_upload_from, new ActivityUtils.ViewCallback()
                {
                    @Override
                    public void onShow(final CustomDialog dialog)
                    {
                        LinearLayout cameraLayout = (LinearLayout) dialog.findViewById(R.id.llCamera);
                        cameraLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view)
                            {
                                dialog.dismiss();

                                // The file name is the current time in milliseconds plus ".jpg",
                                // appended to the string createDownloadFolder returns. A
                                // createNewFile failure is only printed, and the URI is still
                                // built.
                                File photoFile = new File(ActivityUtils.createDownloadFolder(".Temp") + System.currentTimeMillis() + ".jpg");

                                try {

                                    photoFile.createNewFile();
                                }
                                catch (IOException e)
                                {
                                    e.printStackTrace();
                                }

                                // The authority is the package name plus ".provider". The URI is
                                // kept in the field because the camera writes into it and the
                                // REQUEST_CAMERA branch crops from it.
                                photoUri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".provider", photoFile);

                                pickerIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                pickerIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                                startActivityForResult(pickerIntent, ActivityUtils.REQUEST_CAMERA);
                            }
                        });

                        LinearLayout galleryLayout = (LinearLayout) dialog.findViewById(R.id.llGallery);
                        galleryLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view)
                            {
                                dialog.dismiss();

                                // ACTION_PICK on external images is wrapped in a chooser titled
                                // "Select From", and the picked URI returns in data.
                                pickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                pickerIntent.setType("image/*");
                                startActivityForResult(Intent.createChooser(pickerIntent, "Select From"), ActivityUtils.REQUEST_GALLERY);
                            }
                        });
                    }
                });
                break;
        }
    }

    /**
     * Compresses at JPEG quality 100 and Base64-encodes with DEFAULT flags, which wrap lines. It
     * saves the text under "salarySlip", sets hasImage, then fills the image view from
     * AppPreferences.getSalarySlipBitmap rather than from the bitmap passed in.
     */
    public void saveSalarySlip(Bitmap bitmap)
    {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);

        byte[] byteArray = outputStream.toByteArray();

        String documentSlip = Base64.encodeToString(byteArray, Base64.DEFAULT);

        AppPreferences.putString("salarySlip", documentSlip);

        hasImage = true;

        ImageLoader.with(activity)
                .load(AppPreferences.getSalarySlipBitmap())
                .applyDefaults()
                .into(imageView);
    }
}
