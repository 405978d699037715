/*
 * Declares a single callback that supplies an animation's value for a given frame.
 */
package app.core;

import androidx.annotation.Nullable;

/**
 * Gives an animation's value for a frame, in place of the value the keyframes would give.
 */
public interface ValueProvider<A> {

    /**
     * startValue and endValue may be null, so an implementation has to handle that case.
     */
    A getValue(float startFrame, float endFrame, @Nullable A startValue, @Nullable A endValue,
            float linearKeyframeProgress, float interpolatedKeyframeProgress, float overallProgress);
}
