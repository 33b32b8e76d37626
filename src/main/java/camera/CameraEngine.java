package camera;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import androidx.core.content.ContextCompat;

import app.orientation.OrientationController;
import app.orientation.SaveImageTask;
import app.orientation.StorageConstants;

import core.Checks;

import filter.FilterType;

import java.io.IOException;

/**
 * Drives the device camera: preview on the main screen's surface, front/back switch and capture.
 * The filter renderer is a plain stand-in: pictures are saved as the camera gives them and the
 * chosen filter is only kept.
 */
public final class CameraEngine {
    public static final CameraEngine instance = new CameraEngine();

    public int cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
    public FilterType filter;
    /**
     * The surface the preview is drawn on, kept for reopening after a switch.
     */
    public SurfaceHolder holder;

    public void setFilter(FilterType filter) {
        this.filter = filter;
    }

    /**
     * Opens the current camera with its preview on the holder and starts following the device
     * orientation; without the camera permission only the holder is kept.
     */
    public void open(SurfaceHolder holder) {
        this.holder = holder;
        if (ContextCompat.checkSelfPermission(StorageConstants.appContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        Checks.camera = Camera.open(cameraId);
        try {
            Checks.camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Checks.camera.startPreview();
        OrientationController.instance.start(StorageConstants.appContext);
    }

    public void release() {
        if (Checks.camera == null) {
            return;
        }
        OrientationController.instance.stop();
        Checks.camera.stopPreview();
        Checks.camera.release();
        Checks.camera = null;
    }

    /**
     * Swaps between the back and the front camera.
     */
    public void switchCamera() {
        release();
        cameraId = cameraId == Camera.CameraInfo.CAMERA_FACING_BACK
                ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        open(holder);
    }

    /**
     * Takes a picture, turns it upright by the device angle (a flat device leaves it as it is) and
     * saves it to the request's Uri.
     */
    public void capture(PhotoRequest request) {
        Checks.camera.takePicture(null, null, (data, camera) -> {
            camera.startPreview();
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            Matrix matrix = new Matrix();
            matrix.postRotate(Math.max(OrientationController.instance.currentAngle, 0));
            Bitmap upright = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            new SaveImageTask(request.uri, request.listener).execute(new Bitmap[]{upright});
        });
    }
}
