/*
 * Turns each accelerometer reading into a screen angle in degrees and posts it to the Handler it
 * was built with; accuracy changes are ignored.
 */
package app.orientation;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Handler;

public final class OrientationHandlerListener implements SensorEventListener {
    public final Handler handler;

    public OrientationHandlerListener(AngleHandler cb) {
        this.handler = cb;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int m) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float xAxis = -event.values[0];
        float yAxis = -event.values[1];
        float zAxis = -event.values[2];

        int angle;

        // -1 when the device lies flat
        if(4*(yAxis*yAxis + xAxis*xAxis)>=zAxis*zAxis) {
            // 57.29578 converts atan2's radians to degrees: negated x 0, y -9.8 give atan2(9.8, 0)
            // of 90, so angle 0; x -9.8, y 0 give 180, so -90, wrapped to 270.
            angle = 90 - Math.round((float)Math.atan2(-yAxis, xAxis) * 57.29578f);

            while(angle>=360) {
                angle-=360;
            }

            while(angle<0) {
                angle+=360;
            }
        } else {
            angle=-1;
        }

        // Posts the computed angle as message 888
        Handler handler = this.handler;
        if (handler != null) {
            // The angle travels in the message's arg1.
            handler.obtainMessage(888, angle, 0).sendToTarget();
        }
    }
}
