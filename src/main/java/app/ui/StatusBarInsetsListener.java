/*
 * Resizes a status-bar placeholder view in one of several activities to the status bar height
 * whenever window insets are applied. The type fixed at construction selects the activity class
 * that host is cast to. Types 0 to 5 reach the view through that activity's binding, while type 6
 * and the default look it up by R.id.statusbar. Every branch returns the incoming insets
 * unchanged, so further listeners still receive them.
 */
package app.ui;

import android.graphics.Insets;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import com.galnetix.pkdzzfgjpxj.AlbumActivity;
import com.galnetix.pkdzzfgjpxj.LoginActivity;
import com.galnetix.pkdzzfgjpxj.MainActivity;
import com.galnetix.pkdzzfgjpxj.PreviewActivity;
import com.galnetix.pkdzzfgjpxj.R;
import com.galnetix.pkdzzfgjpxj.RegisterActivity;
import com.galnetix.pkdzzfgjpxj.VipActivity;
import com.galnetix.pkdzzfgjpxj.ralleto.activity.ImageActivity;

import common.AppUtil;
import runtime.Checks;

public final class StatusBarInsetsListener implements View.OnApplyWindowInsetsListener {
 public final int type;
 public final androidx.fragment.app.FragmentActivity host;

 public StatusBarInsetsListener(androidx.fragment.app.FragmentActivity host, int type) {
  this.type = type;
  this.host = host;
 }

 public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
  int statusBarHeight;
  switch (this.type) {
   case 0: {
    Checks.checkParameter(view, "v");
    Checks.checkParameter(insets, "insets");
    // On API 30 and above the height is the top of the Insets returned by the helper call, checked
    // to be non-null; older versions fall back to the deprecated getSystemWindowInsetTop.
    if (Build.VERSION.SDK_INT >= 30) {
     Insets statusBars = com.bytedance.pangle.provider.c_2.c(insets);
     Checks.checkExpression(statusBars, "insets.getInsets(WindowI…Compat.Type.statusBars())");
     statusBarHeight = statusBars.top;
    } else {
     statusBarHeight = insets.getSystemWindowInsetTop();
    }
    // The cast throws ClassCastException if host is not the AlbumActivity that this type expects;
    // every branch relies on the same pairing of type and activity class.
    AlbumActivity albumActivity = (AlbumActivity) host;
    // Only the height in the layout params is changed; the value is in pixels, as the insets
    // report it.
    albumActivity.getBinding().statusBar.getLayoutParams().height = statusBarHeight;
    break;
   }
    case 1: {
     Checks.checkParameter(view, "v");
     Checks.checkParameter(insets, "insets");
     if (Build.VERSION.SDK_INT >= 30) {
      Insets statusBars = com.bytedance.pangle.provider.c_2.c(insets);
      Checks.checkExpression(statusBars, "insets.getInsets(WindowI…Compat.Type.statusBars())");
      statusBarHeight = statusBars.top;
     } else {
      statusBarHeight = insets.getSystemWindowInsetTop();
     }
     LoginActivity loginActivity = (LoginActivity) host;
     AppUtil companion = LoginActivity.companion;
     loginActivity.getBinding().statusBar.getLayoutParams().height = statusBarHeight;
     break;
    }
    case 2: {
     Checks.checkParameter(view, "v");
     Checks.checkParameter(insets, "insets");
     if (Build.VERSION.SDK_INT >= 30) {
      Insets statusBars = com.bytedance.pangle.provider.c_2.c(insets);
      Checks.checkExpression(statusBars, "insets.getInsets(WindowI…Compat.Type.statusBars())");
      statusBarHeight = statusBars.top;
     } else {
      statusBarHeight = insets.getSystemWindowInsetTop();
     }
     MainActivity mainActivity = (MainActivity) host;
     AppUtil config = MainActivity.CONFIG;
     mainActivity.getBinding().statusBar.getLayoutParams().height = statusBarHeight;
     break;
    }
    case 3: {
     Checks.checkParameter(view, "v");
     Checks.checkParameter(insets, "insets");
     if (Build.VERSION.SDK_INT >= 30) {
      Insets statusBars = com.bytedance.pangle.provider.c_2.c(insets);
      Checks.checkExpression(statusBars, "insets.getInsets(WindowI…Compat.Type.statusBars())");
      statusBarHeight = statusBars.top;
     } else {
      statusBarHeight = insets.getSystemWindowInsetTop();
     }
     PreviewActivity previewActivity = (PreviewActivity) host;
     int flag = PreviewActivity.flag;
     previewActivity.getBinding().statusBar.getLayoutParams().height = statusBarHeight;
     break;
    }
    case 4: {
     Checks.checkParameter(view, "v");
     Checks.checkParameter(insets, "insets");
     if (Build.VERSION.SDK_INT >= 30) {
      Insets statusBars = com.bytedance.pangle.provider.c_2.c(insets);
      Checks.checkExpression(statusBars, "insets.getInsets(WindowI…Compat.Type.statusBars())");
      statusBarHeight = statusBars.top;
     } else {
      statusBarHeight = insets.getSystemWindowInsetTop();
     }
     RegisterActivity registerActivity = (RegisterActivity) host;
     AppUtil companion = RegisterActivity.companion;
     registerActivity.getBinding().statusBar.getLayoutParams().height = statusBarHeight;
     break;
    }
    case 5: {
     Checks.checkParameter(view, "v");
     Checks.checkParameter(insets, "insets");
     if (Build.VERSION.SDK_INT >= 30) {
      Insets statusBars = com.bytedance.pangle.provider.c_2.c(insets);
      Checks.checkExpression(statusBars, "insets.getInsets(WindowI…Compat.Type.statusBars())");
      statusBarHeight = statusBars.top;
     } else {
      statusBarHeight = insets.getSystemWindowInsetTop();
     }
     VipActivity vipActivity = (VipActivity) host;
     AppUtil config = VipActivity.CONFIG;
     vipActivity.getBinding().statusBar.getLayoutParams().height = statusBarHeight;
     break;
    }
    case 6:
     // Type 6 and the default skip the parameter null checks that the other branches make, so a
     // null insets fails only when it is read.
     if (Build.VERSION.SDK_INT >= 30) {
      statusBarHeight = com.bytedance.pangle.provider.c_2.c(insets).top;
     } else {
      statusBarHeight = insets.getSystemWindowInsetTop();
     }
     ((com.galnetix.pkdzzfgjpxj.ralleto.activity.AlbumActivity) host).findViewById(R.id.statusbar).getLayoutParams().height = statusBarHeight;
     break;
    // Any type other than 0 to 6 is treated as ImageActivity, so an unexpected type paired with a
    // different host fails on the cast.
    default:
     if (Build.VERSION.SDK_INT >= 30) {
      statusBarHeight = com.bytedance.pangle.provider.c_2.c(insets).top;
     } else {
      statusBarHeight = insets.getSystemWindowInsetTop();
     }
     ((ImageActivity) host).findViewById(R.id.statusbar).getLayoutParams().height = statusBarHeight;
 }

 return insets;
 }
}
