package anim;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * The editors' 300 ms view animations.
 */
public final class ViewAnimator {

    /**
     * Moves the view from one vertical offset to another; the listener, when given, hears the end.
     */
    public static void slideVertically(View view, float fromY, float toY, Animation.AnimationListener listener) {
        // Deltas are in pixels from the view's laid-out position; x stays 0 at both ends.
        TranslateAnimation animation = new TranslateAnimation(0f, 0f, fromY, toY);
        animation.setDuration(300L);
        animation.setAnimationListener(listener);
        view.startAnimation(animation);
    }

    /**
     * Ends a running animation (a fade-out then hides the view) and fades a hidden view back in.
     */
    public static void fadeIn(View view) {
        // Cancelling first lets a running fade-out end and hide the view, so the visibility check
        // below sees that and fades it back in.
        if (view.getAnimation() != null) {
            view.getAnimation().cancel();
        }
        // An already visible view is left alone, so repeated calls do not restart the fade.
        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
            AlphaAnimation animation = new AlphaAnimation(0f, 1f);
            animation.setDuration(300L);
            view.startAnimation(animation);
        }
    }
}
