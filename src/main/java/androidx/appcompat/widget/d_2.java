package androidx.appcompat.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.galnetix.pkdzzfgjpxj.MainActivity;

/**
 * MainActivity's close-lens animation listener (kind 2): once the lens is closed, switches between
 * the front and back camera and opens the lens again.
 */
public final class d_2 extends AnimatorListenerAdapter {
    public final int kind;
    public final Object owner;

    public d_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        MainActivity mainActivity = (MainActivity) owner;
        mainActivity.magicEngine.switchCamera();
        mainActivity.openLensAnimator.start();
    }
}
