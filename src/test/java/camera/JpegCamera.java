package camera;

import android.hardware.Camera;

import java.io.IOException;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

/**
 * Robolectric's camera, whose pictures are empty, taking the dark.jpg asset instead.
 */
@Implements(Camera.class)
public class JpegCamera extends ShadowCamera {
    @RealObject
    Camera camera;

    @Implementation
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
        try {
            jpeg.onPictureTaken(RuntimeEnvironment.getApplication().getAssets().open("dark.jpg").readAllBytes(), camera);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
