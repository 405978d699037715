/*
 * Subclasses turn a keyframe and a 0-to-1 position inside it into a value. This base finds the
 * keyframe for the current progress and clamps that position. setProgress notifies listeners only
 * on a real change, in the order they were added. The list is kept as given, and the search
 * assumes it is ordered by endProgress.
 */
package app.core;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * An animated value: a progress from 0 to 1 over a list of keyframes, and listeners told when it
 * moves.
 */
public abstract class KeyframeValue<K, A> {

    /**
     * Told each time the value may have changed.
     */
    public interface Listener {
        void onValueChanged();
    }

    private final List<? extends Keyframe<K>> keyframes;
    private final List<Listener> listeners = new ArrayList<>();
    protected float progress;
    @Nullable
    protected ValueProvider<A> valueProvider;

    public KeyframeValue(List<? extends Keyframe<K>> keyframes) {
        this.keyframes = keyframes;
    }

    public abstract A getValueForKeyframe(Keyframe<K> keyframe, float keyframeProgress);

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void notifyListeners() {
        for (Listener listener : listeners) {
            listener.onValueChanged();
        }
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        if (progress != this.progress) {
            this.progress = progress;
            notifyListeners();
        }
    }

    public float getEndProgress() {
        // With no keyframes, the animation counts as ending at 1.
        return keyframes.isEmpty() ? 1.0f : keyframes.get(keyframes.size() - 1).endProgress;
    }

    public void setValueProvider(@Nullable ValueProvider<A> valueProvider) {
        this.valueProvider = valueProvider;
    }

    /**
     * The value at the current progress, from the keyframe that holds it (the last one past its
     * end); null without keyframes.
     */
    public A getStaticValue() {
        if (keyframes.isEmpty()) {
            return null;
        }
        // Starts from the last keyframe. With keyframes ending at 0.5 and 1.0, progress 0.75 picks
        // the second, and progress 1.0 or more keeps the last.
        Keyframe<K> keyframe = keyframes.get(keyframes.size() - 1);
        for (Keyframe<K> candidate : keyframes) {
            if (progress < candidate.endProgress) {
                keyframe = candidate;
                break;
            }
        }
        float length = keyframe.endProgress - keyframe.startProgress;
        // A keyframe from 0.5 to 1.0 at progress 0.75 gives 0.5. A zero-length keyframe reads as
        // 1, avoiding division by zero. Clamping makes progress before a keyframe's start read 0.
        float keyframeProgress = length <= 0 ? 1.0f : (progress - keyframe.startProgress) / length;
        return getValueForKeyframe(keyframe, Math.max(0.0f, Math.min(1.0f, keyframeProgress)));
    }
}
