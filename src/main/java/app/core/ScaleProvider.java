/*
 * Makes one ObjectAnimator that sets scaleX and scaleY together between two factors, leaving
 * duration and interpolator to the caller. growing and scaleFactor are read each time an animator
 * is created, so changes affect only later animators.
 */
package app.core;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Scales a view as it shows or hides. Growing: it comes in from scaleFactor up to full size and
 * leaves growing past it; not growing: it comes in shrinking to full size and leaves shrinking to
 * scaleFactor.
 */
public class ScaleProvider implements AnimatorProvider {

    private boolean growing = true;
    private float scaleFactor = 0.8f;

    public void setGrowing(boolean growing) {
        this.growing = growing;
    }

    public void setScaleFactor(float scaleFactor) {
        this.scaleFactor = scaleFactor;
    }

    @Nullable
    @Override
    public Animator createAppear(@NonNull ViewGroup sceneRoot, @NonNull View view) {
        // With scaleFactor 0.8, growing appears from 0.8 to 1 and disappears from 1 to 1.25. Not
        // growing appears from 1.25 to 1 and disappears to 0.8. A factor of 0 makes 1 /
        // scaleFactor infinite.
        return scale(view, growing ? scaleFactor : 1.0f / scaleFactor, 1.0f);
    }

    @Nullable
    @Override
    public Animator createDisappear(@NonNull ViewGroup sceneRoot, @NonNull View view) {
        return scale(view, 1.0f, growing ? 1.0f / scaleFactor : scaleFactor);
    }

    private static Animator scale(View view, float from, float to) {
        return ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, from, to),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, from, to));
    }
}
