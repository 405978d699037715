/*
 * Thin wrapper over Glide. with gets a RequestManager tied to the context's lifecycle, and each
 * load wraps Glide's drawable request in an ImageRequestBuilder.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Starts an image request; Glide does the loading.
 */
public class ImageLoader {
    private final RequestManager manager;

    /**
     * Private, so instances come only from with.
     */
    private ImageLoader(RequestManager manager) {
        this.manager = manager;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(Glide.with(context));
    }

    public ImageRequestBuilder load(String url) {
        return new ImageRequestBuilder(manager.load(url));
    }

    public ImageRequestBuilder load(Bitmap bitmap) {
        return new ImageRequestBuilder(manager.load(bitmap));
    }
}
