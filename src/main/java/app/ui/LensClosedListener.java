package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.galnetix.pkdzzfgjpxj.MainActivity;

/**
 * MainActivity's close-lens animation listener: once the lens is closed, switches between the
 * front and back camera and opens the lens again.
 */
public final class LensClosedListener extends AnimatorListenerAdapter {
    public final MainActivity mainActivity;

    public LensClosedListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The camera switches only after the close animation ends, so the swap happens behind the
        // closed lens; opening then shows the new camera.
        mainActivity.magicEngine.switchCamera();
        mainActivity.openLensAnimator.start();
    }
}
