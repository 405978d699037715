/*
 * Applies theme-driven timing to framework transitions. The duration comes from a resolved theme
 * attribute, the interpolator is set every time, and the private constructor blocks instances.
 */
package app.core;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.transition.Transition;
import android.util.TypedValue;

import androidx.annotation.AttrRes;

public final class TransitionHelper {

    private TransitionHelper() {
    }

    /**
     * Sets the transition's duration to the integer the context's theme holds for the attribute;
     * attribute 0, or one the theme does not hold as an integer, changes nothing.
     */
    public static void setDuration(Transition transition, Context context, @AttrRes int durationAttr) {
        TypedValue value = new TypedValue();
        // With resolveRefs true, an attribute that points to an integer resource still resolves; a
        // dimension or float value fails the type check and is ignored.
        if (durationAttr != 0 && context.getTheme().resolveAttribute(durationAttr, value, true)
                && value.type == TypedValue.TYPE_INT_DEC) {
            transition.setDuration(value.data);
        }
    }

    public static void setDurationAndInterpolator(
            Transition transition, Context context, @AttrRes int durationAttr, TimeInterpolator interpolator) {
        setDuration(transition, context, durationAttr);
        // Set even when the duration above was left unchanged.
        transition.setInterpolator(interpolator);
    }
}
