/*
 * Receives the membership check result for one edit panel tag. A result of 1 adds the panel to the
 * image edit container if needed and shows it with bottom slide animations. It also slides the
 * controller block up into view and fades the top bar out. Any other result opens the membership
 * screen instead. The owner gives access to the ImageActivity and its fragment map.
 */
package app.ralleto.callback;

import android.view.View;
import android.view.animation.AlphaAnimation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import anim.ViewAnimator;

import com.galnetix.pkdzzfgjpxj.R;
import com.galnetix.pkdzzfgjpxj.VipActivity;
import com.galnetix.pkdzzfgjpxj.ralleto.activity.ImageActivity;

import app.ui.VipFlagCallback;

/**
 * 根据会员权限结果：有权限时显示对应的编辑面板，否则跳转会员界面
 */
public final class ImageFragmentCallback implements VipFlagCallback {

    public final ImageHideCallback owner;
    public final String tag;

    public ImageFragmentCallback(ImageHideCallback owner, String tag) {
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public void onResult(Integer resultType) {
        // resultType is an Integer, so comparing it with 1 unboxes it, and a null result throws
        // NullPointerException.
        if (resultType == 1) {
            ImageActivity activity = owner.activity;
            Fragment fragment = (Fragment) activity.fragments.get(tag);

            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.bottom_sliding_in, R.anim.bottom_sliding_out, 0, 0);
            // The fragment is added to the container only the first time; later calls just show
            // it, because adding an already added fragment makes the transaction throw
            // IllegalStateException.
            if (!fragment.isAdded()) {
                fragmentTransaction.add(R.id.image_edit_fragment_container, fragment);
            }
            fragmentTransaction.show(fragment);
            fragmentTransaction.commit();

            // The block is made VISIBLE before the slide, so the move from its full height down to
            // offset 0 can be seen.
            activity.modifyControllerBlock.setVisibility(View.VISIBLE);
            ViewAnimator.slideVertically(activity.modifyControllerBlock, activity.modifyControllerBlock.getHeight(), 0f, null);
            // 顶栏可见时将其淡出
            View view = activity.topBar;
            if (view.getVisibility() == View.VISIBLE) {
                VisibilityAnimationListener visibilityAnimationListener =
                                new VisibilityAnimationListener(view, 2);
                // Any animation already running on the bar is cancelled before the fade-out
                // starts.
                if (view.getAnimation() != null) {
                    view.getAnimation().cancel();
                }
                AlphaAnimation alphaAnimation = new AlphaAnimation(1.0F, 0.0F);
                alphaAnimation.setDuration(300L);
                // An AlphaAnimation alone does not change visibility, so mode 2 makes the listener
                // set the bar INVISIBLE once the 300 ms fade ends.
                alphaAnimation.setAnimationListener(visibilityAnimationListener);
                view.startAnimation(alphaAnimation);
            }

        } else {
            VipActivity.CONFIG.start(owner.activity);
        }
    }
}
