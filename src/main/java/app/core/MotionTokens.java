/*
 * Shared cubic Bezier interpolators. Each PathInterpolator runs from (0,0) to (1,1) through its
 * two control points, and the private constructor blocks instances.
 */
package app.core;

import android.animation.TimeInterpolator;
import android.view.animation.PathInterpolator;

/**
 * The easing curves of the app's transitions.
 */
public final class MotionTokens {

    /** Starts at full speed and slows to a stop. */
    public static final TimeInterpolator ENTER_INTERPOLATOR = new PathInterpolator(0.0f, 0.0f, 0.2f, 1.0f);

    /** Starts slowly and leaves at full speed. */
    public static final TimeInterpolator EXIT_INTERPOLATOR = new PathInterpolator(0.4f, 0.0f, 1.0f, 1.0f);

    private MotionTokens() {
    }
}
