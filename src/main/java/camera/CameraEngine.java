package camera;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.orientation.OrientationController;
import app.orientation.SaveImageTask;
import app.orientation.StorageConstants;

import filter.FilterType;

import java.io.IOException;
import java.util.List;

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
    /**
     * The main screen's flash toggle, whose state each camera opened takes.
     */
    public View flashToggle;
    /**
     * True from takePicture until its picture has been handled and the preview restarted; a
     * camera refuses a second picture meanwhile, so none is asked for.
     */
    public boolean capturing;

    public void setFilter(FilterType filter) {
        this.filter = filter;
    }

    /**
     * Opens the current camera with its preview on the holder and starts following the device
     * orientation; without the camera permission only the holder is kept.
     */
    public void open(SurfaceHolder holder) {
        this.holder = holder;
        // Without the permission no camera is opened, CameraHolder.camera keeps its value and the
        // orientation is not followed.
        if (ContextCompat.checkSelfPermission(StorageConstants.appContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        CameraHolder.camera = Camera.open(cameraId);
        try {
            CameraHolder.camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The flash follows its toggle, in the modes this camera supports.
        Camera.Parameters parameters = CameraHolder.camera.getParameters();
        List<String> modes = parameters.getSupportedFlashModes();
        String mode = flashToggle != null && flashToggle.isSelected() ? Camera.Parameters.FLASH_MODE_ON : Camera.Parameters.FLASH_MODE_OFF;
        // getSupportedFlashModes gives null for a camera without flash; the parameters are then
        // left as the camera set them.
        if (modes != null && modes.contains(mode)) {
            parameters.setFlashMode(mode);
            CameraHolder.camera.setParameters(parameters);
        }
        CameraHolder.camera.startPreview();
        OrientationController.instance.start(StorageConstants.appContext);
    }

    public void release() {
        if (CameraHolder.camera == null) {
            return;
        }
        OrientationController.instance.stop();
        CameraHolder.camera.stopPreview();
        CameraHolder.camera.release();
        CameraHolder.camera = null;
        // A released camera delivers no picture.
        capturing = false;
    }

    /**
     * Swaps between the back and the front camera.
     */
    public void switchCamera() {
        // Release clears CameraHolder.camera before the id flips; open then reads the new id with
        // the same holder.
        release();
        cameraId = cameraId == Camera.CameraInfo.CAMERA_FACING_BACK
                ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        open(holder);
    }

    /**
     * Takes a picture, turns it upright by the device angle (a flat device leaves it as it is) and
     * saves it to the request's Uri. While a capture runs, another takes no picture.
     */
    public void capture(PhotoRequest request) {
        if (capturing) {
            return;
        }
        capturing = true;
        // Only the JPEG callback is given; data holds the encoded picture.
        CameraHolder.camera.takePicture(null, null, (data, camera) -> {
            // The camera stops its preview after taking a picture, so it is restarted before the
            // decode and save.
            camera.startPreview();
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            Matrix matrix = new Matrix();
            // Negative angles count as 0. Example: an angle of 90 turns a 4000x3000 picture into
            // 3000x4000.
            matrix.postRotate(Math.max(OrientationController.instance.currentAngle, 0));
            Bitmap upright = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            new SaveImageTask(request.uri, request.listener).execute(new Bitmap[]{upright});
            // capturing is cleared as soon as the bitmap is handed to SaveImageTask, not once it
            // is written, so a new capture may start while the last save still runs.
            capturing = false;
        });
    }
}
