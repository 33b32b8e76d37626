package camera;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

/**
 * Robolectric's camera, whose pictures are empty, taking the dark.jpg asset instead, as a phone's
 * does: takePicture stops the preview, the picture arrives later on the main looper, and another
 * takePicture before it has arrived fails.
 */
@Implements(Camera.class)
public class JpegCamera extends ShadowCamera {
    @RealObject
    Camera camera;
    /**
     * Set by takePicture until the posted picture is delivered.
     */
    boolean taking;

    @Implementation
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
        if (taking) {
            // Acts like a device that refuses a second capture while one is pending.
            throw new RuntimeException("takePicture failed");
        }
        taking = true;
        // The app must restart the preview itself after each picture.
        stopPreview();
        new Handler(Looper.getMainLooper()).post(() -> {
            // Cleared before the callback, so the callback may take another picture.
            taking = false;
            try {
                jpeg.onPictureTaken(RuntimeEnvironment.getApplication().getAssets().open("dark.jpg").readAllBytes(), camera);
            } catch (IOException e) {
                // A missing asset fails the test rather than delivering no picture.
                throw new AssertionError(e);
            }
        });
    }
}
