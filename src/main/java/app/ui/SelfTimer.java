/*
 * Counts down three seconds in one-second ticks, then calls the main screen's takePicture.
 */
package app.ui;

import android.os.CountDownTimer;

import com.galnetix.pkdzzfgjpxj.MainActivity;

/**
 * The self-timer: takes the picture when three seconds have passed.
 */
public final class SelfTimer extends CountDownTimer {
    public final MainActivity mainActivity;

    public SelfTimer(MainActivity mainActivity) {
        super(3000, 1000);
        this.mainActivity = mainActivity;
    }

    /**
     * The body is empty, so the ticks before the end have no effect.
     */
    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        mainActivity.takePicture();
    }
}
