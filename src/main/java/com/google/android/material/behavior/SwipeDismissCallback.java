package com.google.android.material.behavior;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.behavior.SwipeDismissBehavior;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * Drag callback for SwipeDismissBehavior. The view only moves horizontally, and every limit is
 * measured from the left position it had when captured.
 */
public final class SwipeDismissCallback extends ViewDragHelper.Callback {

    /** Pointer id that captured the view, or -1 when no view is captured. */
    public int activePointerId = -1;

    /** Left position of the view when it was captured. */
    public int originalLeft;

    public final SwipeDismissBehavior behavior;

    public SwipeDismissCallback(SwipeDismissBehavior owner) {
        super();
        behavior = owner;
    }

    @Override
    public final void onViewCaptured(View view, int pointerId) {
        // Stores the pointer and the capture position. Clamping, fading and the release decision
        // all measure from originalLeft.
        activePointerId = pointerId;
        originalLeft = view.getLeft();
        ViewParent parent = view.getParent();
        if (parent != null) {
            // Stops the parent from intercepting the touch stream while this view is being
            // dragged.
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public final void onViewDragStateChanged(int value) {
        /* do nothing */
    }

    @Override
    public final void onViewPositionChanged(View view, int left, int top, int dx, int dy) {
        // Example: originalLeft 0, width 200, start 0.1, end 0.6. The fade runs from 20 to 120, so
        // left 70 gives alpha 0.5.
        float startAlphaSwipeDistance = originalLeft + view.getWidth() * behavior.alphaStartSwipeDistance;
        float endAlphaSwipeDistance = originalLeft + view.getWidth() * behavior.alphaEndSwipeDistance;
        float distance = left;
        if (distance <= startAlphaSwipeDistance) {
            view.setAlpha(1f);
        } else if (distance >= endAlphaSwipeDistance) {
            view.setAlpha(0f);
        } else {
            // Use distance to calculate a normalized progress which will be in the range [0, 1] as
            // distance goes from [startAlphaSwipeDistance, endAlphaSwipeDistance]. And then we clamp
            // the progress to the range [0, 1], start from 1 and end at 0.
            float fractionAlphaSwipeElapsed =
                    (distance - startAlphaSwipeDistance) / (endAlphaSwipeDistance - startAlphaSwipeDistance);
            // The clamp keeps alpha in [0, 1] against rounding at the band edges.
            float alpha = Math.min(Math.max(0f, 1f - fractionAlphaSwipeElapsed), 1f);
            view.setAlpha(alpha);
        }
    }

    @Override
    public final void onViewReleased(View child, float xvel, float yvel) {
        int targetX;
        boolean settaleToEnd;
        // Releasing frees the capture, so any pointer may capture next.
        activePointerId = -1;
        int childWidth = child.getWidth();
        // A nonzero velocity decides by fling direction alone. Zero velocity decides by distance
        // dragged.
        if (xvel != 0f) {
            boolean isRTL = ViewCompat.getLayoutDirection(child) == ViewCompat.LAYOUT_DIRECTION_RTL;
            if (behavior.swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_ANY) {
                // Capture mode.
                // We can always dismiss any view.
                settaleToEnd = true;
            } else if (behavior.swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END) {
                // Swipe from start to end.
                // The view can be dismissed if it is swiped in the "end" direction.
                // In LTR that is towards +X and in RTL it is towards -X.
                settaleToEnd = isRTL ? (xvel < 0f) : (xvel > 0f);
            } else if (behavior.swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START) {
                // Swipe from end to start.
                // The view can be dismissed if it is swiped in the "start" direction.
                // In LTR that is towards -X and in RTL it is towards +X.
                settaleToEnd = isRTL ? (xvel > 0f) : (xvel < 0f);
            } else {
                // Any other direction value never dismisses on a fling.
                settaleToEnd = false;
            }
        } else {
            int distance = child.getLeft() - originalLeft;
            // Example: width 200 and dragDismissThreshold 0.5 give 100. A drag of 100 px either way
            // dismisses.
            int thresholdDistance = Math.round(child.getWidth() * behavior.dragDismissThreshold);
            // Settle to the end if the view was dragged at least the threshold distance.
            settaleToEnd = Math.abs(distance) >= thresholdDistance;
        }
        if (settaleToEnd) {
            int originalPos = child.getLeft();
            // The side comes from the current position, not from the velocity. A view left of its
            // origin goes one full width to the left.
            if (originalPos < originalLeft) {
                // Swiping toward the min or start edge
                targetX = originalLeft - childWidth;
            } else {
                // Swiping toward the max or end edge
                targetX = originalLeft + childWidth;
            }
        } else {
            targetX = originalLeft;
        }
        // A SlideAnimationTask is posted on the next animation frame only when the settle call
        // returns true; a view already at its target is reported dismissed at once.
        if (behavior.viewDragHelper.settleCapturedViewAt(targetX, child.getTop())) {
            ViewCompat.postOnAnimation(child, new SlideAnimationTask(behavior, child, settaleToEnd));
        } else if (settaleToEnd && behavior.getListener() != null) {
            behavior.getListener().onDismiss(child);
        }
    }

    @Override
    public final boolean tryCaptureView(View child, int pointerId) {
        // A view can be captured only when no pointer holds it, or by the same pointer, and only
        // if behavior.canSwipeDismissView accepts it.
        return (activePointerId == -1 || activePointerId == pointerId) && behavior.canSwipeDismissView(child);
    }

    @Override
    public final int clampViewPositionHorizontal(View child, int left, int dx) {
        int min;
        int max;
        boolean isRTL = ViewCompat.getLayoutDirection(child) == ViewCompat.LAYOUT_DIRECTION_RTL;
        if (behavior.swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END) {
            // Only allow dragging toward the "end" edge, so don't move the view if the user
            // attempts to drag toward the "start" edge.
            if (isRTL) {
                min = originalLeft - child.getWidth();
                max = originalLeft;
            } else {
                min = originalLeft;
                max = originalLeft + child.getWidth();
            }
        } else if (behavior.swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START) {
            // Only allow dragging toward the "start" edge, so don't move the view if the user
            // attempts to drag toward the "end" edge.
            if (isRTL) {
                min = originalLeft;
                max = originalLeft + child.getWidth();
            } else {
                min = originalLeft - child.getWidth();
                max = originalLeft;
            }
        } else {
            min = originalLeft - child.getWidth();
            max = originalLeft + child.getWidth();
        }
        // Example: START_TO_END in LTR with originalLeft 0 and width 200 gives the range [0, 200].
        // A left of -30 becomes 0.
        return Math.min(Math.max(min, left), max);
    }

    @Override
    public final int clampViewPositionVertical(View view, int top, int dy) {
        // The view is locked to its current top, so vertical drags never move it.
        return view.getTop();
    }

    @Override
    public final int getViewHorizontalDragRange(View child) {
        // The horizontal drag range is the view's width.
        return child.getWidth();
    }
}
