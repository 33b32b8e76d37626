/*
 * Computes the same angle as OrientationHandlerListener and uses it to switch the controller's
 * sensor registration: in certain ranges it registers the controller's sensorHandler on the
 * accelerometer and unregisters the controller's orientationListener from rotationManager.
 */
package app.orientation;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public final class OrientationSensorListener implements SensorEventListener {
    public final OrientationController state;

    public OrientationSensorListener(OrientationController state) {
        this.state = state;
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

        // Between 225 and 315 exclusive it acts only when enabled is false; above 315 or between 0
        // and 45 exclusive, only when enabled is true. Exact boundaries, -1 for flat, and 45 to
        // 225 change nothing.
        if(angle>225&&angle< 315) {
            if(state.enabled) {
                return;
            }

            state.sensorManager.registerListener(state.sensorHandler, state.accelerometer, 2);
            state.rotationManager.unregisterListener(state.orientationListener);
        } else if(angle> 315&&angle<360||angle>0&&angle<45) {
            if(!state.enabled) {
                return;
            }

            state.sensorManager.registerListener(state.sensorHandler, state.accelerometer, 2);
            state.rotationManager.unregisterListener(state.orientationListener);
        }
    }
}
