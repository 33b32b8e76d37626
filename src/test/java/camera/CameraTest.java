/*
 * Robolectric tests that drive the main camera screen through its buttons and check the results.
 * They cover the permission prompts, pictures saved to the app's Pictures folder, the free-picture
 * limit that leads to VipActivity, the flash, burst and timer toggles, the model picker, the lens
 * switch and the orientation taken from the accelerometer. Each test starts from cleared prefs and
 * one free picture, with async saves run inline. Delayed behaviour is moved forward by idling the
 * main looper.
 */
package camera;

import static android.hardware.Camera.Parameters.FLASH_MODE_OFF;
import static android.hardware.Camera.Parameters.FLASH_MODE_ON;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.orientation.OrientationController;
import app.ui.CameraModel;
import app.ui.CameraModelDialog;
import app.ui.ItemAdapter;
import app.ui.VipManager;

import com.galnetix.pkdzzfgjpxj.MainActivity;
import com.galnetix.pkdzzfgjpxj.VipActivity;

import camera.CameraHolder;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

/**
 * The JpegCamera shadow is installed for every test, and native graphics mode lets bitmaps be
 * decoded and drawn.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = JpegCamera.class)
public class CameraTest {
    MainActivity activity;

    @Before
    public void setUp() {
        // commit writes the cleared prefs synchronously, so no VIP state from an earlier test
        // reaches the new activity.
        VipManager.prefs.edit().clear().commit();
        // With one free picture, the first take saves and the second opens VipActivity, as
        // takePicture checks.
        MainActivity.freeCount = 1;
        // AsyncTasks run on the calling thread, so a save has finished by the time the test counts
        // files.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** The main screen, with or without the camera permission, once its surface exists. */
    MainActivity start(boolean granted) {
        // The permission is granted before the activity is built, so setup already sees it.
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        }
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The surface callback is invoked directly, opening the camera as it would once the
        // surface exists.
        activity.magicEngine.surfaceCreated(activity.getBinding().surfaceView.getHolder());
        return activity;
    }

    /**
     * Advances the main looper's clock, which runs delayed posts such as the timer countdown.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    String nextScreen() {
        // getNextStartedActivity also removes the intent from the queue, so each call sees the
        // next screen.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** Answers the request as the system does, so that a next request can be made. */
    void answer(ShadowActivity.PermissionsRequest request, int result) {
        Intent data = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{result});
        // Delivers the permission result through the activity's result dispatch, which reaches the
        // registered launcher and its callback.
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK, data);
    }

    @Test
    public void cameraPermission() {
        // Without the permission, a take shows the tip popup and requests CAMERA.
        start(false).getBinding().take.performClick();
        assertTrue(activity.permissionPopup.isShowing());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        // On a denial the popup goes away and the lens does not open.
        answer(request, PackageManager.PERMISSION_DENIED);
        // Clears earlier starts, so the final check finds the settings intent first.
        shadowOf(activity).clearNextStartedActivities();
        assertFalse(activity.permissionPopup.isShowing());
        assertFalse(activity.openLensAnimator.isStarted());

        // Refused once: asked again.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        activity.getBinding().take.performClick();
        assertTrue(activity.permissionPopup.isShowing());
        // The grant has to be recorded before the answer, because answer only delivers the result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        answer(shadowOf(activity).getLastRequestedPermission(), PackageManager.PERMISSION_GRANTED);
        // The granted callback opens the camera and starts the lens animator.
        assertTrue(activity.openLensAnimator.isStarted());

        // Refused for good: only the settings can grant it.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        // A denial with no rationale counts as final, so the take shows a dialog whose positive
        // button opens the app's details settings.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, false);
        activity.getBinding().take.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the click handling the dialog posted.
        idle(0);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void takePicture() {
        File pictures = start(true).getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        activity.getBinding().take.performClick();
        idle(0);
        // One free take gives one file, and the thumbnail then shows a picture.
        assertEquals(1, pictures.list().length);
        assertTrue(activity.getBinding().imageView.getDrawable() != null);

        // The free count is used up, so the second take opens VipActivity and saves nothing.
        activity.getBinding().take.performClick();
        assertEquals(VipActivity.class.getName(), nextScreen());
        assertEquals(1, pictures.list().length);

        VipManager.markVip();
        activity.getBinding().timer.performClick();
        activity.getBinding().take.performClick();
        // With the timer on, nothing is saved after 2 s but the picture exists after 4 s, so the
        // countdown ends in between.
        idle(2000);
        assertEquals(1, pictures.list().length);
        idle(2000);
        assertEquals(2, pictures.list().length);
    }

    /** A picture that cannot be written is told, and the last thumbnail stays. */
    @Test
    public void failedSaveIsTold() throws IOException {
        File pictures = start(true).getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // A plain file put in place of the Pictures folder makes the write fail.
        assertTrue(pictures.delete() && pictures.createNewFile());
        activity.getBinding().take.performClick();
        idle(0);
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
        // No earlier picture exists, so the thumbnail stays empty.
        assertNull(activity.getBinding().imageView.getDrawable());
    }

    /** A double tap, and a second tap in the countdown, each give one picture. */
    @Test
    public void oneCaptureAtATime() {
        File pictures = start(true).getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        VipManager.markVip();
        activity.getBinding().take.performClick();
        // The second tap comes before the looper runs and still gives only one picture; the
        // preview is running again afterwards.
        activity.getBinding().take.performClick();
        idle(0);
        assertEquals(1, pictures.list().length);
        assertTrue(shadowOf(CameraHolder.camera).isPreviewing());

        activity.getBinding().timer.performClick();
        activity.getBinding().take.performClick();
        idle(1000);
        // A tap during the countdown adds nothing: after 6 s in all, only one more file exists.
        activity.getBinding().take.performClick();
        idle(5000);
        assertEquals(2, pictures.list().length);
    }

    @Test
    public void flashBurstAndTimer() {
        start(true);
        Camera.Parameters parameters = CameraHolder.camera.getParameters();
        // Declares ON and OFF as supported, so the flash button has two modes to switch between.
        shadowOf(parameters).setSupportedFlashModes(FLASH_MODE_ON, FLASH_MODE_OFF);
        CameraHolder.camera.setParameters(parameters);
        // Each tap switches between ON and OFF.
        activity.getBinding().flash.performClick();
        assertEquals(FLASH_MODE_ON, CameraHolder.camera.getParameters().getFlashMode());
        activity.getBinding().flash.performClick();
        assertEquals(FLASH_MODE_OFF, CameraHolder.camera.getParameters().getFlashMode());

        activity.getBinding().burst.performClick();
        activity.getBinding().timer.performClick();
        // Burst and timer can both be selected at once, and a second tap on the timer clears it.
        assertTrue(activity.getBinding().burst.isSelected());
        assertTrue(activity.getBinding().timer.isSelected());
        activity.getBinding().timer.performClick();
        assertFalse(activity.getBinding().timer.isSelected());
    }

    @Test
    public void modelPicker() {
        start(true).getBinding().lightModel.performClick();
        idle(0);
        // The dialog is looked up by the tag it was shown under.
        CameraModelDialog dialog = (CameraModelDialog) activity.getSupportFragmentManager().findFragmentByTag("CameraModelDialog");
        RecyclerView list = dialog.getBinding().modelRv;
        assertEquals(10, list.getAdapter().getItemCount());
        // The picker lists ten models and starts with GF9 selected.
        assertEquals(CameraModel.GF9.ordinal(), ((ItemAdapter) list.getAdapter()).selected);

        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        // Without VIP, a pick still becomes the model but also opens VipActivity.
        assertEquals(CameraModel.values()[3], activity.model);
        assertEquals(VipActivity.class.getName(), nextScreen());

        VipManager.markVip();
        list.findViewHolderForAdapterPosition(5).itemView.performClick();
        CameraModel model = CameraModel.values()[5];
        assertEquals(model, activity.model);
        // With VIP, a pick sets the engine's filter and the button icon to the model's. The icons
        // are compared by constant state because the drawables are separate instances.
        assertEquals(model.filter, CameraEngine.instance.filter);
        assertEquals(activity.getDrawable(model.iconRes).getConstantState(),
                activity.getBinding().lightModel.getDrawable().getConstantState());
    }

    @Test
    public void lensSwitchesCameraKeepingTheFlash() {
        start(true);
        // Waits for the opening lens animation to finish before switching.
        idle(2000);
        activity.getBinding().flash.performClick();
        int facing = CameraEngine.instance.cameraId;
        // An array lets the anonymous listener record that the lens animator started again.
        boolean[] reopened = {false};
        activity.openLensAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                reopened[0] = true;
            }
        });
        activity.getBinding().magicButton.performClick();
        idle(1500);
        // Camera ids are 0 and 1, and the lens button opens the other one: facing 0 gives 1.
        assertEquals(1 - facing, ShadowCamera.getLastOpenedCameraId());
        assertTrue(reopened[0]);
        // The flash turned on before the switch is still ON on the reopened camera.
        assertEquals(FLASH_MODE_ON, CameraHolder.camera.getParameters().getFlashMode());
    }

    @Test
    public void orientationFollowsAccelerometer() {
        SensorManager sensors = RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        start(true);
        // Gravity along y gives 0, gravity along x gives 270, and a flat phone, with gravity along
        // z, gives -1.
        float[][] readings = {{0, 9.8f, 0}, {9.8f, 0, 0}, {0, 0, 9.8f}};
        int[] angles = {0, 270, -1};
        for (int i = 0; i < angles.length; i++) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(readings[i]).build());
            idle(0);
            assertEquals(angles[i], OrientationController.instance.currentAngle);
        }
        // Releasing the camera through the surface callback also unregisters the orientation
        // sensor listener.
        activity.magicEngine.surfaceDestroyed(activity.getBinding().surfaceView.getHolder());
        assertFalse(shadowOf(sensors).hasListener(OrientationController.instance.sensorHandler));
    }
}
