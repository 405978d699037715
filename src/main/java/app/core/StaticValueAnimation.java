/*
 * Acts as a keyframe animation that ignores its keyframes. It is built over an empty keyframe
 * list, and both getValueForKeyframe and getStaticValue ask the ValueProvider for a value, passing
 * the fixed static value as both start and end and the current progress in all three progress
 * slots. setProgress only stores the number, and listeners are notified only when a provider is
 * set.
 */
package app.core;

import androidx.annotation.Nullable;

import java.util.Collections;

public class StaticValueAnimation<K, A> extends KeyframeValue<K, A> {
    @Nullable
    private final A staticValue;
    private final FrameInfo<A> keyframe = new FrameInfo<>();

    public StaticValueAnimation(ValueProvider<A> valueProvider) {
        this(valueProvider, null);
    }

    @Override
    public A getValueForKeyframe(Keyframe<K> keyframe, float keyframeProgress) {
        return getStaticValue();
    }

    @Override
    public A getStaticValue() {
        ValueProvider<A> provider = valueProvider;
        A value = staticValue;
        return provider.getValue(0.0f, 0.0f, value, value, getProgress(), getProgress(), getProgress());
    }

    @Override
    public void notifyListeners() {
        if (valueProvider != null) {
            super.notifyListeners();
        }
    }

    @Override
    public float getEndProgress() {
        return 1.0f;
    }

    @Override
    public void setProgress(float progress) {
        this.progress = progress;
    }

    public StaticValueAnimation(ValueProvider<A> valueProvider, @Nullable A staticValue) {
        super(Collections.emptyList());
        setValueProvider(valueProvider);
        this.staticValue = staticValue;
    }
}
