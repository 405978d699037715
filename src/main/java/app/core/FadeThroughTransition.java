/*
 * Defines a visibility transition that pairs a fade-through provider with a shrinking scale
 * provider and chooses which theme attributes the base class reads for durations. The base class
 * calls the two duration hooks and the interpolator hook each time it builds an animator.
 */
package app.core;

import android.animation.TimeInterpolator;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;

public final class FadeThroughTransition extends ProviderVisibility<FadeThroughProvider> {

    private static final float THRESHOLD_FRACTION = 0.3f;
    private static final float SCALE_FACTOR = 0.8f;

    @AttrRes
    private static final int ENTER_DURATION_ID = ThemeTokens.StyleIds.ENTER_DURATION;
    @AttrRes
    private static final int EXIT_DURATION_ID = ThemeTokens.StyleIds.EXIT_DURATION;
    @AttrRes
    private static final int DURATION_ID = ThemeTokens.StyleIds.DURATION;

    private static FadeThroughProvider createPrimaryProvider() {
        FadeThroughProvider provider = new FadeThroughProvider();
        provider.setThresholdFraction(THRESHOLD_FRACTION);

        return provider;
    }

    private static AnimatorProvider createSecondaryProvider() {
        ScaleProvider provider = new ScaleProvider();
        provider.setGrowing(false);
        provider.setScaleFactor(SCALE_FACTOR);

        return provider;
    }

    public FadeThroughTransition() {
        super(createPrimaryProvider(), createSecondaryProvider());
    }

    @Override
    @NonNull
    public TimeInterpolator getInterpolator(boolean entering) {
        // The same interpolator is returned for appear and disappear; the flag is not consulted.
        return MotionTokens.ENTER_INTERPOLATOR;
    }

    @Override
    @AttrRes
    public int getEnterDurationAttr(boolean entering) {
        // The base class applies this attribute first, then the one from getExitDurationAttr.
        return entering ? ENTER_DURATION_ID : EXIT_DURATION_ID;
    }

    @Override
    @AttrRes
    public int getExitDurationAttr(boolean entering) {
        return DURATION_ID;
    }
}
