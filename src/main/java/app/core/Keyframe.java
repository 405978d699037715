/*
 * Immutable keyframe data read by KeyframeValue. Either value may be null, and nothing checks that
 * startProgress is not past endProgress.
 */
package app.core;

import androidx.annotation.Nullable;

/**
 * A stretch of an animation, from startProgress to endProgress, that goes from startValue to
 * endValue.
 */
public class Keyframe<K> {

    @Nullable
    public final K startValue;
    @Nullable
    public final K endValue;
    /**
     * KeyframeValue treats a length of zero or less as already finished.
     */
    public final float startProgress;
    public final float endProgress;

    public Keyframe(@Nullable K startValue, @Nullable K endValue, float startProgress, float endProgress) {
        this.startValue = startValue;
        this.endValue = endValue;
        this.startProgress = startProgress;
        this.endProgress = endProgress;
    }
}
