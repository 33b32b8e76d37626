/*
 * Holds shared orientation state and starts and stops accelerometer tracking. start registers an
 * OrientationHandlerListener that posts each reading's angle to angleHandler, and stop unregisters
 * that same listener, so start must run first or sensorManager and sensorHandler are still null.
 */
package app.orientation;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import app.state.DialogHost;
public final class OrientationController {


    /**
     * Created eagerly when the class loads.
     */
    public static volatile OrientationController instance = new OrientationController();

    /**
     * Read by OrientationSensorListener to decide which angle range triggers re-registration of
     * sensorHandler.
     */
    public boolean enabled = true;

    public DialogHost host;
    public SensorManager sensorManager;         // Sensor Manager
    public Sensor accelerometer;
    public SensorManager rotationManager;
    public OrientationSensorListener orientationListener;
    public OrientationHandlerListener sensorHandler;

    public int startAngle = 0;
    public int endAngle = 0;
    public int targetAngle = 0;
    public int currentAngle = 0;
    public final AngleHandler angleHandler = new AngleHandler(this);

    /**
     * Follows the accelerometer; each reading's angle reaches currentAngle through angleHandler.
     */
    public void start(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorHandler = new OrientationHandlerListener(angleHandler);
        sensorManager.registerListener(sensorHandler, accelerometer, SensorManager.SENSOR_DELAY_UI);
    }

    public void stop() {
        sensorManager.unregisterListener(sensorHandler);
    }
}
