/*
 * Declares the two hooks a transition calls to get an Animator for a view that is entering or
 * leaving. Either hook may return null.
 */
package app.core;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Makes the animators that show or hide a view in a transition.
 */
public interface AnimatorProvider {

    @Nullable
    Animator createAppear(@NonNull ViewGroup sceneRoot, @NonNull View view);

    @Nullable
    Animator createDisappear(@NonNull ViewGroup sceneRoot, @NonNull View view);
}
