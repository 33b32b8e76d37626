/*
 * A camera screen that builds its views from a lazily inflated binding and sends most control
 * clicks to one onClick handler. That handler first checks the camera permission, then handles
 * flash, burst, timer, album, model and shutter presses. Photos go to the shared CameraEngine
 * instance as a file in the app's external pictures directory. Flash changes are written directly
 * to the Camera held in CameraHolder. The open-lens animation runs in onResume once permission is
 * held, and the magic button runs the close animation. The static freeCount limits shutter presses
 * for non-VIP users before they are sent to the VIP screen.
 */
package com.galnetix.pkdzzfgjpxj;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.transition.Fade;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import app.state.BaseActivity;

import app.ui.CameraModel;
import app.ui.CameraModelDialog;
import app.ui.FragmentAwareListener;
import app.ui.LensClosedListener;
import app.ui.NavigationClickListener;
import app.ui.SettingsDialogListener;
import app.ui.SelfTimer;
import app.ui.StatusBarInsetsListener;
import app.ui.VipManager;

import app.ui2.TipPopup;

import navigation.AppNavigator;

import kotlin.Lazy;
import kotlin.LazyKt;

import databinding.MainBinding;

import java.io.File;
import java.util.List;
import java.util.Objects;

import network.RetrofitHolder;

import callback.VipFlagListener;

import camera.CameraEngine;
import camera.CameraHolder;
import camera.PhotoRequest;

import dialog.AlertDialogBuilder;

import magic.MagicEngine;

import permission.PermissionResultCallback;

import common.AppUtil;

public final class MainActivity extends BaseActivity implements View.OnClickListener
{
    public static final AppUtil CONFIG = new AppUtil(26, 0);

    /**
    * 剩余免费次数
    */
    public static int freeCount = 1;

    /**
    * binding
    */
    public final Lazy<MainBinding> binding = LazyKt.lazy(() -> MainBinding.inflate(getLayoutInflater()));

    /**
    * 魔法引擎
    */
    public MagicEngine magicEngine;

    /**
    * 打开镜头动画
    */
    public ObjectAnimator openLensAnimator;

    /**
    * 关闭镜头动画
    */
    public ObjectAnimator closeLensAnimator;

    /**
     * When true, onClick returns right after the permission check and does not act on the clicked
     * view.
     */
    public boolean paused;

    /**
    * 打开镜头动画是否已启动
    */
    public boolean animatorStarted;

    /**
    * 模板类型
    */
    public CameraModel model = CameraModel.GF9;

    /**
    * 权限说明弹窗
    */
    public TipPopup permissionPopup;

    /**
    * 权限启动器
    */
    public final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new PermissionResultCallback(3, this));

    /**
    * 拍照倒计时
    */
    public SelfTimer countDownTimer = new SelfTimer(this);

    /**
     * Builds a PhotoRequest that points at a file named by the current epoch millis with a .jpg
     * suffix, in the app-specific Pictures directory. It passes a FragmentAwareListener with code
     * 0 along with the request, then hands the request to the shared engine.
     */
    public final void takePicture()
    {
        var request = new PhotoRequest(
                Uri.fromFile(new File(AppUtil.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + ".jpg")),
                new FragmentAwareListener(this, 0)
        );
        CameraEngine.instance.capture(request);
    }

    /**
     * The first call inflates the layout through the lazy holder, and later calls return that same
     * binding, so every view reference in this class points into one view tree.
     */
    public final MainBinding getBinding()
    {
        return (MainBinding) binding.getValue();
    }

    /**
    * 更改模板类型
    */
    public final void setModel(final CameraModel value)
    {
        // The field is stored first so that the filter and icon below come from the new model. The
        // filter goes to the shared engine and the icon goes to the lightModel button.
        model = value;

        // 模板类型
        CameraEngine.instance.setFilter(model.filter);

        getBinding().lightModel.setImageResource(model.iconRes);
    }

    /**
    * 点击
    */
    @Override
    public void onClick(View view)
    {
        // 权限没有
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

            // 曾被拒绝
            if (VipManager.prefs.getBoolean("have_camera_permission_asked", false) && !shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                // Asked before and no rationale to show: the refusal is for good and the system
                // shows no dialog, so only a dialog pointing to app settings is shown and no new
                // request is made.
                AlertDialogBuilder builder = new AlertDialogBuilder(this);
                builder.setContent("相机权限未授权，无法正常使用功能，请前往手机设置开启权限。");
                // The OK button opens settings through SettingsDialogListener with code 0. The
                // next two calls turn off the cancel and other buttons.
                builder.setOkButton("前往设置", new SettingsDialogListener(this, 0));
                builder.setNoCancelButton();
                builder.setNoOtherButton();
                builder.show();
            }

            // 尝试
            else {
                // The popup is built once and kept in the field, so later clicks while permission
                // is missing reuse it. onDestroy drops the reference.
                if (permissionPopup == null) {
                    permissionPopup = new TipPopup(this);
                    ((TextView) permissionPopup.binding.target)
                            .setText("相机权限使用说明");
                    ((TextView) permissionPopup.binding.extra)
                            .setText("DZZ复古CCD胶片相机 想访问您的相机，用于帮助您拍摄照片");
                }

                if (permissionPopup != null) {
                    // The explanation is shown at the top of the root view, alongside the system
                    // request launched below.
                    permissionPopup.showAtLocation(getBinding().root, Gravity.TOP, 0, 0);
                }

                // Recording that a request was made is what lets a later click reach the settings
                // branch above, once the system also reports no rationale to show.
                VipManager.prefs.edit().putBoolean("have_camera_permission_asked", true).apply();
                // The grant or denial is delivered to the PermissionResultCallback registered when
                // the field was created.
                permissionLauncher.launch(Manifest.permission.CAMERA);
            }

            // Returns without acting on the clicked view even after launching the request, so the
            // user must tap the control again after granting.
            return;
        }

        if (paused) {
            return;
        }

        // 关闭镜头动画
        if (Objects.equals(view, getBinding().magicButton)) {
            // Flips the magic button's selected state and plays the close animation, which moves
            // lightContainer from -height back to 0. LensClosedListener is notified through the
            // animator.
            getBinding().magicButton.setSelected(!getBinding().magicButton.isSelected());
            closeLensAnimator.start();
        }

        // 闪光灯
        else if (Objects.equals(view, getBinding().flash)) {
            getBinding().flash.setSelected(!getBinding().flash.isSelected());

            // The new selected state picks the mode: selected asks for FLASH_MODE_ON and
            // unselected asks for FLASH_MODE_OFF. If the camera lists no flash modes, or not the
            // wanted one, the parameters are written back unchanged.
            boolean open = getBinding().flash.isSelected();
            // Reads the parameters from the camera in CameraHolder, so a camera must already be
            // open when flash is tapped.
            Camera.Parameters parameters = CameraHolder.camera.getParameters();
            List<String> modes = parameters.getSupportedFlashModes();
            if (open) {
                if (modes != null && modes.contains(Camera.Parameters.FLASH_MODE_ON)) {
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
                }
            } else {
                if (modes != null && modes.contains(Camera.Parameters.FLASH_MODE_OFF)) {
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                }
            }
            CameraHolder.camera.setParameters(parameters);
        }

        // 连拍
        else if (Objects.equals(view, getBinding().burst)) {
            // Burst and timer only flip their selected state. The timer's state is read later,
            // when the shutter is pressed.
            getBinding().burst.setSelected(!getBinding().burst.isSelected());
        }

        // 计时器
        else if (Objects.equals(view, getBinding().timer)) {
            getBinding().timer.setSelected(!getBinding().timer.isSelected());
        }

        // 调用相册
        else if (Objects.equals(view, getBinding().mind)) {
            AppUtil.openAlbum(this, false, null);
        }

        // 拍照
        else if (Objects.equals(view, getBinding().take)) {

            // 非VIP且免费次数用完时进入VIP页
            if (VipManager.getVipFlag() != 1 && freeCount <= 0) {
                VipActivity.CONFIG.start(this);
                return;
            }

            else {
                // 免费次数
                if (freeCount > 0) {
                    // This guard keeps VIP users, who reach here with any count, from pushing the
                    // count below zero. For example, a non-VIP user starting at 1 takes one shot
                    // and drops to 0, and the next tap opens the VIP screen.
                    freeCount--;
                }

                // 普通版
                if (!getBinding().timer.isSelected()) {
                    takePicture();
                }

                // 计时器
                else {
                    // With the timer selected, the SelfTimer is started instead of capturing at
                    // once. The field is null only after onDestroy.
                    if (countDownTimer != null) {
                        countDownTimer.start();
                    }
                }
            }
        }

        // 模式
        else if (Objects.equals(view, getBinding().lightModel)) {
            // Opens the model picker as a fragment dialog under the tag CameraModelDialog.
            new CameraModelDialog().show(getSupportFragmentManager(), "CameraModelDialog");
        }
    }

    /**
     * Window transitions are requested before super.onCreate and setContentView. The
     * activity-transitions feature must be requested before content is added, and the Fade then
     * plays when this screen enters.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        Window window = getWindow();

        window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);

        // 允许切换
        window.setEnterTransition(new Fade());

        super.onCreate(savedInstanceState);

        setContentView(getBinding().root);

        getBinding().root.setOnApplyWindowInsetsListener(new StatusBarInsetsListener(this, 2));
        RetrofitHolder.setupWindow(getWindow());

        getBinding().navigation.setOnClickListener(new NavigationClickListener(this, 0));

        // Every control except navigation and imageView routes to onClick, which tells them apart
        // by comparing the view with each binding field.
        getBinding().burst.setOnClickListener(this);
        getBinding().magicButton.setOnClickListener(this);
        getBinding().flash.setOnClickListener(this);
        getBinding().timer.setOnClickListener(this);
        getBinding().mind.setOnClickListener(this);

        // 拍照
        getBinding().take.setOnClickListener(this);

        getBinding().lightModel.setOnClickListener(this);

        getBinding().imageView.setOnClickListener(new NavigationClickListener(this, 3));

        magicEngine = AppNavigator.createMagicEngine(getBinding().surfaceView);

        // 位移
        getBinding().lightContainer.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // The measured height is already in pixels; the +0.5 does not round it (the value stays a
        // float) but slides the container half a pixel further, e.g. 100 px gives 100.5.
        float height = getBinding().lightContainer.getMeasuredHeight() + 0.5f;
        
        // The open animation slides lightContainer up by its measured height, accelerating over
        // 1000 ms after a 500 ms delay. The close animation runs the same path in reverse,
        // decelerating and with no delay.
        openLensAnimator = ObjectAnimator.ofFloat(getBinding().lightContainer, "translationY", 0f, -height);
        openLensAnimator.setInterpolator(new AccelerateInterpolator());
        openLensAnimator.setDuration(1000);
        openLensAnimator.setStartDelay(500);

        closeLensAnimator = ObjectAnimator.ofFloat(getBinding().lightContainer, "translationY", -height, 0f);
        closeLensAnimator.setInterpolator(new DecelerateInterpolator());
        closeLensAnimator.setDuration(1000);
        // Only the close animation carries a listener, so nothing is notified when the open
        // animation ends.
        closeLensAnimator.addListener(new LensClosedListener(this));

        // 验证Vip
        VipManager.checkVip(new VipFlagListener());
    }

    /**
     * Cancels the countdown and both animators so none keeps running against the destroyed
     * activity, and unregisters the permission launcher.
     */
    @Override
    public final void onDestroy()
    {
        super.onDestroy();

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Nulling the timer makes the null checks in onClick and onPause skip it from here on.
        countDownTimer = null;

        permissionLauncher.unregister();

        permissionPopup = null;

        // 动画
        openLensAnimator.cancel();
        closeLensAnimator.cancel();
    }

    /**
     * Cancels any running countdown and hides imageContainer whenever the screen leaves the
     * foreground.
     */
    @Override
    public final void onPause()
    {
        super.onPause();

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        paused = false;

        getBinding().imageContainer.setVisibility(View.GONE);
    }

    @Override
    public final void onResume()
    {
        super.onResume();

        // animatorStarted makes the open animation play at most once per activity instance, on the
        // first resume where the camera permission is granted. If permission is granted later, a
        // later resume starts it.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && !animatorStarted) {
            openLensAnimator.start();
            animatorStarted = true;
        }
    }
}
