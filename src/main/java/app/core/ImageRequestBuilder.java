/*
 * Each option swaps in the request Glide returns and hands back this builder, so calls chain. into
 * starts the load into the view.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;

/**
 * One image request from ImageLoader. The option-free step applyDefaults leaves
 * the request as it is.
 */
public class ImageRequestBuilder {
    private RequestBuilder<Drawable> request;

    /**
     * Package-private, so requests come only from ImageLoader.
     */
    ImageRequestBuilder(RequestBuilder<Drawable> request) {
        this.request = request;
    }

    public ImageRequestBuilder applyDefaults() {
        return this;
    }

    public ImageRequestBuilder circleCrop() {
        // Reassigned because a Glide option returns the builder to use next.
        request = request.circleCrop();
        return this;
    }

    public ImageRequestBuilder placeholder(int resId) {
        request = request.placeholder(resId);
        return this;
    }

    public ImageRequestBuilder error(int resId) {
        request = request.error(resId);
        return this;
    }

    public void into(ImageView view) {
        request.into(view);
    }
}
