// Stand-in for the image cropper's view class; the screens use only its result type.
package com.theartofdev.edmodo.cropper;

import android.net.Uri;

/**
 * Unlike the library's CropImageView, which extends FrameLayout, this stub is not a view.
 */
public class CropImageView {

    public static class CropResult {

        private final Uri uri;
        private final Exception error;

        public CropResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        /**
         * The cropped picture's Uri.
         */
        public Uri getUri() {
            return uri;
        }

        /**
         * The error of a failed crop.
         */
        public Exception getError() {
            return error;
        }
    }
}
