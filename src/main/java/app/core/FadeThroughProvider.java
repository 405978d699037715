/*
 * Builds plain 0-to-1 ValueAnimators whose update listener sets the view's alpha directly, so the
 * caller supplies duration and interpolator. Appear stays transparent until thresholdFraction and
 * then fades in. Disappear fades out by thresholdFraction and stays transparent afterwards.
 */
package app.core;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Fades a view out over the first part of a transition and in over the rest; thresholdFraction
 * is where the parts meet.
 */
public class FadeThroughProvider implements AnimatorProvider {

    private float thresholdFraction = 0.35f;

    public void setThresholdFraction(float thresholdFraction) {
        this.thresholdFraction = thresholdFraction;
    }

    @Nullable
    @Override
    public Animator createAppear(@NonNull ViewGroup sceneRoot, @NonNull View view) {
        return fade(view, 0.0f, 1.0f, thresholdFraction, 1.0f);
    }

    @Nullable
    @Override
    public Animator createDisappear(@NonNull ViewGroup sceneRoot, @NonNull View view) {
        return fade(view, 1.0f, 0.0f, 0.0f, thresholdFraction);
    }

    /**
     * Moves the alpha from one value to the other while the animation's fraction goes from start
     * to end, and holds it outside that range.
     */
    private static Animator fade(final View view, final float fromAlpha, final float toAlpha,
            final float start, final float end) {
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.addUpdateListener(animation -> {
            float fraction = (float) animation.getAnimatedValue();
            // With threshold 0.35, appear at fraction 0.675 gives t = (0.675 - 0.35) / 0.65 = 0.5,
            // so alpha is 0.5. When end is not past start, t is 1: the final alpha shows at once
            // and there is no division by zero.
            float t = end > start ? Math.max(0.0f, Math.min(1.0f, (fraction - start) / (end - start))) : 1.0f;
            view.setAlpha(fromAlpha + (toAlpha - fromAlpha) * t);
        });
        return animator;
    }
}
