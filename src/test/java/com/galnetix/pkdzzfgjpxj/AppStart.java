package com.galnetix.pkdzzfgjpxj;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import testsupport.Backend;

/**
 * The start command, `mvn -B test -Dtest=AppStart`: runs the app from its launcher as a user
 * would see it, prints the screen shown and saves a picture of it as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        // Started before the launcher runs.
        Backend.start();
        Activity screen = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Follows each screen the app opens, giving it the few seconds a user would wait.
        for (Intent next; ; screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get()) {
            // Gives each screen 5 s of looper time, so timers and work due within that run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            next = shadowOf(screen).getNextStartedActivity();
            // No new screen was started, so the current one is the last shown.
            if (next == null) {
                break;
            }
        }
        String shown = screen.getClass().getName();
        View window = screen.getWindow().getDecorView();
        // The decor view must be laid out: createBitmap throws on a width or height of 0.
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        window.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a dialog still showing is drawn.
        if (dialog != null && dialog.isShowing()) {
            // A dialog dims the screen and shows centred over it.
            View dialogWindow = dialog.getWindow().getDecorView();
            // Alpha 0x99 is 153/255, about 60% black.
            canvas.drawColor(0x99000000);
            // The offset is half the size difference; at 360 dp on xhdpi, (720 - 600) / 2 = 60 px.
            canvas.translate((picture.getWidth() - dialogWindow.getWidth()) / 2f, (picture.getHeight() - dialogWindow.getHeight()) / 2f);
            dialogWindow.draw(canvas);
            shown += " with " + dialog.getClass().getName();
        }
        // Relative to the working directory; the target directory must exist, or opening the
        // stream throws FileNotFoundException.
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen shown: " + shown + ", picture: " + png.getAbsolutePath());
    }
}
