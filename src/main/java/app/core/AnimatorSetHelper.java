/*
 * Static helper, never instantiated, that hands a list of animators to an AnimatorSet so they all
 * start at the same moment.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorSet;

import java.util.List;

public final class AnimatorSetHelper {

    private AnimatorSetHelper() {
    }

    /**
     * Puts the animators in the set to play together.
     */
    public static void playAnimators(AnimatorSet set, List<Animator> animators) {
        set.playTogether(animators);
    }
}
