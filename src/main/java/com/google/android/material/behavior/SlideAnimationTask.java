package com.google.android.material.behavior;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * Settles a released view: runs again on each animation frame while the behavior's drag helper is
 * still moving it, then, if the view was sent away, tells the behavior's listener it is dismissed.
 */
public final class SlideAnimationTask implements Runnable {
    public final SwipeDismissBehavior behavior;
    public final View view;
    public final boolean dismiss;

    public SlideAnimationTask(SwipeDismissBehavior behavior, View view, boolean dismiss) {
        this.behavior = behavior;
        this.view = view;
        this.dismiss = dismiss;
    }

    @Override
    public void run() {
        // continueSettling moves the view one step and returns true while distance remains; the
        // task then posts itself for the next frame.
        if (behavior.viewDragHelper != null && behavior.viewDragHelper.continueSettling(true)) {
            ViewCompat.postOnAnimation(view, this);
        } else if (dismiss && behavior.getListener() != null) {
            behavior.getListener().onDismiss(view);
        }
    }
}
