// Stand-in for the image cropper's entry point: the names the screens call to open the crop
// screen (request code 203) and to read its result.
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageView;

public class ImageCropper {

    public static final int REQUEST_CODE = 203;

    public static Builder of(Uri source) {
        return new Builder(source);
    }

    /**
     * Reads the crop screen's result intent; null when there is none.
     */
    public static CropImageView.CropResult getActivityResult(Intent data) {
        if (data == null) {
            return null;
        }
        return new CropImageView.CropResult(data.getData(),
                (Exception) data.getSerializableExtra(CropImageActivity.EXTRA_ERROR));
    }

    public static class Builder {

        private final Uri source;
        private int aspectX = 1;
        private int aspectY = 1;

        Builder(Uri source) {
            this.source = source;
        }

        public Builder setAspectRatio(int aspectX, int aspectY) {
            this.aspectX = aspectX;
            this.aspectY = aspectY;
            return this;
        }

        public void start(Activity activity) {
            Intent intent = new Intent(activity, CropImageActivity.class);
            intent.setData(source);
            intent.putExtra(CropImageActivity.EXTRA_ASPECT_X, aspectX);
            intent.putExtra(CropImageActivity.EXTRA_ASPECT_Y, aspectY);
            activity.startActivityForResult(intent, REQUEST_CODE);
        }
    }
}
