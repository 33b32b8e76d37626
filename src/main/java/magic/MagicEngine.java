package magic;

import android.view.SurfaceHolder;
import android.view.SurfaceView;

import camera.CameraEngine;

import com.galnetix.pkdzzfgjpxj.R;

/**
 * Binds the camera to the main screen's surface: opened with its preview while the surface exists,
 * released when it goes.
 */
public final class MagicEngine implements SurfaceHolder.Callback {
    public final SurfaceView surfaceView;

    public MagicEngine(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
        // The button is found through the surface's root view, so the flash button must sit in the
        // same view tree.
        CameraEngine.instance.flashToggle = surfaceView.getRootView().findViewById(R.id.flash);
        // A surface that already exists gets no surfaceCreated for this callback, so the camera
        // then waits for openCamera.
        surfaceView.getHolder().addCallback(this);
    }

    /**
     * Opens the camera on the surface, e.g. once the camera permission has been granted.
     */
    public void openCamera() {
        CameraEngine.instance.open(surfaceView.getHolder());
    }

    public void switchCamera() {
        CameraEngine.instance.switchCamera();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The camera is released on every surface loss, and surfaceCreated opens it again when the
        // surface comes back.
        CameraEngine.instance.release();
    }
}
