/*
 * Hides the visible edit panel of the image screen and puts the showing of a panel behind a
 * membership check. onAfterHide works like the album version but passes mode 1, so the listener
 * casts its target to ImageActivity when the slide ends. onShowFragment builds an
 * ImageFragmentCallback holding this instance and the tag. VipManager.checkVip reports its result
 * to that callback, which shows the panel or opens the membership screen.
 */
package app.ralleto.callback;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import anim.ViewAnimator;

import com.galnetix.pkdzzfgjpxj.R;
import com.galnetix.pkdzzfgjpxj.ralleto.activity.ImageActivity;

import hide.HideCallback;
import show.ShowCallback;
import app.ui.VipFlagCallback;
import app.ui.VipManager;

/**
 * 修图隐藏回调的实现.<br>
 */
public final class ImageHideCallback implements HideCallback, ShowCallback {

    public final ImageActivity activity;

    public ImageHideCallback(ImageActivity owner) {
        activity = owner;
    }

    @Override
    public void onAfterHide() {
        Log.e("XiaoMing", "in onAfterHide");

        Fragment visibleFragment = activity.findVisibleFragment();
        // With no visible fragment nothing changes, so the block and top bar keep their current
        // state.
        if (visibleFragment != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.bottom_sliding_in, R.anim.bottom_sliding_out, 0, 0);
            fragmentTransaction.hide(visibleFragment);
            fragmentTransaction.commit();

            // The block slides down by its own height, and mode 1 makes the listener set
            // ImageActivity's block to GONE at the end.
            ViewAnimator.slideVertically(activity.modifyControllerBlock, 0f, activity.modifyControllerBlock.getHeight(),
                            new VisibilityAnimationListener(activity, 1));
            ViewAnimator.fadeIn(activity.topBar);
        }
    }

    @Override
    public void onShowFragment(String tag) {
        VipFlagCallback callback = new ImageFragmentCallback(this, tag);
        // The panel is not shown here; it appears later, only when the check reports a result of
        // 1.
        VipManager.checkVip(callback);
    }
}
