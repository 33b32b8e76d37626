package app.orientation;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Main-thread handler of sensor results: keeps the device angle of message 888 in the
 * OrientationController it was made for.
 */
public final class AngleHandler extends Handler {
    public final OrientationController controller;

    public AngleHandler(OrientationController controller) {
        // Bound to the main looper, so the angle is written on the UI thread whichever thread
        // posts.
        super(Looper.getMainLooper());
        this.controller = controller;
    }

    @Override
    public void handleMessage(Message message) {
        // Other message codes are ignored; arg1 carries the angle.
        if (message.what == 888) {
            controller.currentAngle = message.arg1;
        }
    }
}
