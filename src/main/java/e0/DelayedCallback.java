package e0;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.orientation.OrientationController;

/**
 * Main-thread handler of sensor results; kind 1 keeps the device angle of message 888 in the
 * OrientationController it was made for.
 */
public final class DelayedCallback extends Handler {
    public final int kind;
    public final Object owner;

    public DelayedCallback(int kind, Object owner) {
        super(Looper.getMainLooper());
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message message) {
        if (kind == 1 && message.what == 888) {
            ((OrientationController) owner).currentAngle = message.arg1;
        }
    }
}
