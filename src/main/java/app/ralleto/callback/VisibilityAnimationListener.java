/*
 * Hides a view once an animation finishes, choosing the view by mode. Modes 0 and 1 cast the
 * target to AlbumActivity or ImageActivity and set its controller block GONE. Any other mode casts
 * the target itself to View and makes it INVISIBLE. The target's type must match the mode, or the
 * cast throws ClassCastException when the animation ends.
 */
package app.ralleto.callback;

import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;

import com.galnetix.pkdzzfgjpxj.ralleto.activity.AlbumActivity;
import com.galnetix.pkdzzfgjpxj.ralleto.activity.ImageActivity;

public final class VisibilityAnimationListener implements Animation.AnimationListener {
  public final int mode;
  /**
   * KeyEvent.Callback is used as the field type because both Activity and View implement it, so
   * one field can hold either kind of target.
   */
  public final KeyEvent.Callback target;

  public VisibilityAnimationListener(KeyEvent.Callback target, int mode) {
    this.mode = mode;
    this.target = target;
  }

  // 动画结束后按mode隐藏：0 相册编辑栏，1 修图编辑栏，其余为目标视图本身
  @Override
  public void onAnimationEnd(Animation animation) {
    switch(this.mode) {
    case 0:
      AlbumActivity activity = (AlbumActivity)this.target;
      View v = activity.modifyControllerBlock;
      v.setVisibility(View.GONE);
      break;
    case 1:
      ImageActivity imageActivity = (ImageActivity)this.target;
      View imageBlock = imageActivity.modifyControllerBlock;
      imageBlock.setVisibility(View.GONE);
      break;
    default:
      ((View)this.target).setVisibility(View.INVISIBLE);
    }

  }

  @Override
  public void onAnimationRepeat(Animation animation) {
  }

  @Override
  public void onAnimationStart(Animation animation) {
  }
}
