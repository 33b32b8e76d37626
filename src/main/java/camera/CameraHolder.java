package camera;

import android.hardware.Camera;

/**
 * Holds the open camera, so the main screen's toggles can change its parameters.
 */
public final class CameraHolder {
    /**
     * Null while no camera is open.
     */
    public static Camera camera;
}
