/*
 * Builds a Visibility transition's animator by collecting one animator from each configured
 * provider and playing them together in an AnimatorSet. onAppear and onDisappear both go through
 * createAnimator and differ only in the appear flag, which selects createAppear or createDisappear
 * on each provider. Providers are asked in a fixed order: the required primary, the optional
 * secondary, then the extras in insertion order. Subclasses override the duration-attribute and
 * interpolator hooks, whose defaults return 0 and the exit interpolator.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.os.Build;
import android.transition.TransitionValues;
import android.transition.Visibility;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.util.ArrayList;
import java.util.List;

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
public abstract class ProviderVisibility<P extends AnimatorProvider> extends Visibility {

    /**
     * Changed through add, remove and clear; a change affects only animators built after it.
     */
    private final List<AnimatorProvider> extraProviders = new ArrayList<>();

    private final P primaryProvider;

    @Nullable
    private AnimatorProvider secondaryProvider;

    public ProviderVisibility(P primaryProvider, @Nullable AnimatorProvider secondaryProvider) {
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
    }

    private static void addProviderAnimator(
            List<Animator> animators,
            @Nullable AnimatorProvider provider,
            ViewGroup sceneRoot,
            View view,
            boolean appear) {
        if (provider == null) {
            return;
        }

        final Animator animator;
        if (appear) {
            animator = provider.createAppear(sceneRoot, view);
        } else {
            animator = provider.createDisappear(sceneRoot, view);
        }

        // A provider may return null for a direction, so the set can end up with fewer animators,
        // or none at all.
        if (animator != null) {
            animators.add(animator);
        }
    }

    private Animator createAnimator(
            @NonNull ViewGroup sceneRoot, @NonNull View view, boolean appear) {
        AnimatorSet set = new AnimatorSet();
        ArrayList<Animator> animators = new ArrayList<>();
        addProviderAnimator(animators, primaryProvider, sceneRoot, view, appear);
        addProviderAnimator(animators, secondaryProvider, sceneRoot, view, appear);
        for (AnimatorProvider extraProvider : extraProviders) {
            addProviderAnimator(animators, extraProvider, sceneRoot, view, appear);
        }

        // Duration and interpolator are written onto this transition itself on every call, so it
        // keeps the values from the latest appear or disappear.
        applyTransitionConfig(sceneRoot.getContext(), appear);

        AnimatorSetHelper.playAnimators(set, animators);
        return set;
    }

    private void applyTransitionConfig(@NonNull Context context, boolean appear) {
        // The enter-attribute duration is set first and the exit-attribute call comes after it, so
        // the second call is the one applied last.
        TransitionHelper.setDuration(this, context, getEnterDurationAttr(appear));
        TransitionHelper.setDurationAndInterpolator(
                this, context, getExitDurationAttr(appear), getInterpolator(appear));
    }

    public void addExtraProvider(@NonNull AnimatorProvider provider) {
        extraProviders.add(provider);
    }

    public void clearExtraProviders() {
        extraProviders.clear();
    }

    @AttrRes
    public int getEnterDurationAttr(boolean appear) {
        return 0;
    }

    @AttrRes
    public int getExitDurationAttr(boolean appear) {
        return 0;
    }

    @NonNull
    public TimeInterpolator getInterpolator(boolean appear) {
        return MotionTokens.EXIT_INTERPOLATOR;
    }

    @NonNull
    public P getPrimaryProvider() {
        return primaryProvider;
    }

    @Nullable
    public AnimatorProvider getSecondaryProvider() {
        return secondaryProvider;
    }

    public boolean removeExtraProvider(@NonNull AnimatorProvider provider) {
        // Returns false when the provider is not in the list, and removes only the first matching
        // entry.
        return extraProviders.remove(provider);
    }

    public void setSecondaryProvider(@Nullable AnimatorProvider secondaryProvider) {
        this.secondaryProvider = secondaryProvider;
    }

    @Override
    public Animator onAppear(
            ViewGroup sceneRoot, View view, TransitionValues startValues, TransitionValues endValues) {
        return createAnimator(sceneRoot, view, true);
    }

    @Override
    public Animator onDisappear(
            ViewGroup sceneRoot, View view, TransitionValues startValues, TransitionValues endValues) {
        return createAnimator(sceneRoot, view, false);
    }
}
