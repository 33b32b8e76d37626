/*
 * Hides whichever edit fragment the album screen reports as visible, then shows its top bar again.
 * It can also show a fragment by tag directly, with no membership check. When a visible fragment
 * exists, the hide runs with bottom slide animations and the controller block slides down. A mode
 * 0 listener then sets that block to GONE once the slide ends. With no visible fragment,
 * onAfterHide only logs.
 */
package app.ralleto.callback;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import anim.ViewAnimator;

import com.galnetix.pkdzzfgjpxj.R;
import com.galnetix.pkdzzfgjpxj.ralleto.activity.AlbumActivity;

import hide.HideCallback;
import show.ShowCallback;

/**
 * 修图隐藏回调的实现.<br>
 */
public final class AlbumHideCallback implements HideCallback, ShowCallback {

    public final AlbumActivity activity;

    public AlbumHideCallback(AlbumActivity owner) {
        activity = owner;
    }

    @Override
    public void onAfterHide() {
        Log.e("XiaoMing", "in onAfterHide");

        Fragment visibleFragment = activity.findVisibleFragment();
        if (visibleFragment != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.bottom_sliding_in, R.anim.bottom_sliding_out, 0, 0);
            fragmentTransaction.hide(visibleFragment);
            fragmentTransaction.commit();

            // Sliding from 0 to the block's own height moves it down out of view. Mode 0 makes the
            // listener cast its target to AlbumActivity.
            ViewAnimator.slideVertically(activity.modifyControllerBlock, 0f, activity.modifyControllerBlock.getHeight(),
                            new VisibilityAnimationListener(activity, 0));
            ViewAnimator.fadeIn(activity.topBar);
        }
    }

    @Override
    public void onShowFragment(String tag) {
        // The value stored under tag is cast to Fragment, so a non-Fragment entry throws
        // ClassCastException.
        AlbumActivity.showFragment(activity, (Fragment) activity.fragments.get(tag));
    }
}
