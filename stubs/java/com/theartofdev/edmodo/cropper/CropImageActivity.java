// Stand-in for the image cropper's screen: no UI; it cuts the centre of the picture to the asked
// aspect ratio, writes it as JPEG to the cache folder and finishes at once with RESULT_OK and the
// new file's Uri, or with RESULT_ERROR and the error.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {

    public static final String EXTRA_ASPECT_X = "aspect_x";
    public static final String EXTRA_ASPECT_Y = "aspect_y";
    public static final String EXTRA_ERROR = "crop_error";
    public static final int RESULT_ERROR = 204;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        try {
            Uri source = getIntent().getData();
            // The aspect ratio comes from plain extras here; the library's cropper takes it inside
            // its own options extra.
            int aspectX = getIntent().getIntExtra(EXTRA_ASPECT_X, 1);
            int aspectY = getIntent().getIntExtra(EXTRA_ASPECT_Y, 1);
            // The Uri goes in the result intent's data here; the library's cropper returns a
            // CropImage.ActivityResult in its own extra, which CropImage.getActivityResult reads.
            result.setData(crop(source, aspectX, aspectY));
            setResult(RESULT_OK, result);
        } catch (Exception e) {
            result.putExtra(EXTRA_ERROR, e);
            setResult(RESULT_ERROR, result);
        }
        finish();
    }

    private Uri crop(Uri source, int aspectX, int aspectY) throws IOException {
        Bitmap bitmap;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        if (bitmap == null) {
            throw new IOException("Cannot decode " + source);
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Widest centre part with the asked ratio
        int cropWidth = width;
        int cropHeight = (int) ((long) width * aspectY / aspectX);
        if (cropHeight > height) {
            cropWidth = (int) ((long) height * aspectX / aspectY);
            cropHeight = height;
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, (width - cropWidth) / 2, (height - cropHeight) / 2,
                Math.max(cropWidth, 1), Math.max(cropHeight, 1));
        File file = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file);
    }
}
