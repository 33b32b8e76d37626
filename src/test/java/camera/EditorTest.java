/*
 * Drives the image editor screens in Robolectric with native graphics: opening and closing the
 * filter and zoom panels from the navigation bar, the VIP gate in front of the filter panel, and
 * saving either to the app's album or to shared images. Each test starts from cleared VipManager
 * preferences, so the user is not VIP until markVip is called, and paused AsyncTasks run at once
 * on the calling thread. Edits go through views and seek bars. Results are read back from the
 * activity's fields, started intents, dialogs and toasts, with idle or tap advancing the main
 * looper between steps.
 */
package camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import app.ui.VipManager;

import com.galnetix.pkdzzfgjpxj.AlbumActivity;
import com.galnetix.pkdzzfgjpxj.R;
import com.galnetix.pkdzzfgjpxj.VipActivity;
import com.galnetix.pkdzzfgjpxj.ralleto.activity.ImageActivity;

import editor.EditPanel;

import filter.FilterType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import testsupport.SharedImages;

import views.ViewFinder;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {
    final Context context = RuntimeEnvironment.getApplication();
    /**
     * The app's external Pictures folder, where photo writes; pathEditor counts its entries after
     * a save, so 1.jpg plus one saved copy makes 2.
     */
    final File pictures = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);

    @Before
    public void setUp() {
        // Clearing drops any VIP mark left by an earlier test; pathEditor relies on a non-VIP
        // start to see VipActivity opened.
        VipManager.prefs.edit().clear().commit();
        // Running AsyncTasks inline means their work has finished before the next idle() lets the
        // results be checked.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** A 40 px wide JPEG in the app's album. */
    File photo() throws IOException {
        // Each call overwrites the same 1.jpg, so a test has one photo file however often it calls
        // this.
        File file = new File(pictures, "1.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // 40 by 30 pixels at JPEG quality 90; pathEditor checks the loaded bitmap for this
            // width of 40.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    static void idle() {
        // Runs the main-looper tasks already due, without moving the clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger's tap on the window where the view is drawn, after the screen is laid out. */
    static void tap(ImageActivity activity, View view) {
        // One second of looper time lets pending layout run, so the view has a real size and
        // position before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The centre in window coordinates: a 100 by 40 view at (0, 700) is tapped at (50, 720).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Down and up share one timestamp, so the pair reads as a quick tap; unlike performClick,
        // dispatching through the activity lets whatever is drawn at that point take the touch.
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        // Gives the click handler and any fragment transaction time to run before the caller
        // checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void openPanelTakesTheNavigationBarsTaps() {
        // VIP first, or the first tap would open VipActivity instead of the panel.
        VipManager.markVip();
        ImageActivity activity = Robolectric.buildActivity(ImageActivity.class).setup().get();
        EditPanel filters = (EditPanel) activity.fragments.get(ViewFinder.TAGS[0]);
        tap(activity, activity.navigationBar.getChildAt(0));
        assertTrue(filters.isVisible());
        // With the filter panel open, a tap on the second button must not add the other panel, and
        // the filter panel must stay shown.
        tap(activity, activity.navigationBar.getChildAt(1));
        assertFalse(((EditPanel) activity.fragments.get(ViewFinder.TAGS[1])).isAdded());
        assertTrue(filters.isVisible());
    }

    @Test
    public void pathEditor() throws IOException {
        ImageActivity dark = Robolectric.buildActivity(ImageActivity.class).setup().get();
        // Without an imageUrl extra the editor still loads a picture, 320 px wide.
        assertEquals(320, dark.magicImageView.getBitmap().getWidth());

        Intent intent = new Intent(context, ImageActivity.class).putExtra("imageUrl", photo().getPath());
        ImageActivity activity = Robolectric.buildActivity(ImageActivity.class, intent).setup().get();
        // Given the path extra, it loads that file: the 40 px photo.
        assertEquals(40, activity.magicImageView.getBitmap().getWidth());
        EditPanel filters = (EditPanel) activity.fragments.get(ViewFinder.TAGS[0]);
        activity.navigationBar.getChildAt(0).performClick();
        idle();
        // A non-VIP click goes to VipActivity and leaves the panel unadded.
        assertEquals(VipActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(filters.isAdded());

        VipManager.markVip();
        activity.navigationBar.getChildAt(0).performClick();
        idle();
        assertTrue(filters.isVisible());
        // Seek bar position 4 selects FilterType.ANTIQUE on the image view.
        filters.seekBar.setProgress(4);
        assertEquals(FilterType.ANTIQUE, activity.magicImageView.filter);
        // Confirming the edit and then dismissing drops it and closes the panel.
        activity.saveModifyButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_edit_dismiss).performClick();
        idle();
        assertNull(activity.magicImageView.filter);
        assertFalse(filters.isVisible());

        activity.navigationBar.getChildAt(0).performClick();
        idle();
        // The panel's close button hides it.
        activity.closeButton.performClick();
        idle();
        assertFalse(filters.isVisible());

        activity.saveButton.performClick();
        idle();
        // Saving from a file path adds a second file next to 1.jpg and opens the album with IS_ADD
        // set.
        assertEquals(2, pictures.list().length);
        Intent album = shadowOf(activity).getNextStartedActivity();
        assertEquals(AlbumActivity.class.getName(), album.getComponent().getClassName());
        assertTrue(album.getBooleanExtra("IS_ADD", false));

        activity.navigationBar.getChildAt(0).performClick();
        idle();
        // The first back press only closes the open panel; the second finishes the editor.
        activity.backButton.performClick();
        idle();
        assertFalse(filters.isVisible());
        assertFalse(activity.isFinishing());
        activity.backButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void uriEditor() throws IOException {
        // Installs the shared-image store whose rows and files the saves are checked against.
        SharedImages gallery = SharedImages.install();
        // This screen takes the picture as a Uri extra rather than a path string.
        Intent intent = new Intent(context, com.galnetix.pkdzzfgjpxj.ralleto.activity.AlbumActivity.class)
                .putExtra("imageUrl", Uri.fromFile(photo()));
        com.galnetix.pkdzzfgjpxj.ralleto.activity.AlbumActivity activity = Robolectric.buildActivity(
                com.galnetix.pkdzzfgjpxj.ralleto.activity.AlbumActivity.class, intent).setup().get();
        assertTrue(activity.magicImageView.getDrawable() != null);

        EditPanel zoom = (EditPanel) activity.fragments.get(ViewFinder.TAGS[1]);
        activity.navigationBar.getChildAt(1).performClick();
        idle();
        assertTrue(zoom.isVisible());
        zoom.seekBar.setProgress(100);
        // Full progress, 100, gives a scale of exactly 2.
        assertEquals(2f, activity.magicImageView.getScaleX(), 0f);
        zoom.getView().findViewById(R.id.panel_close).performClick();
        idle();
        assertFalse(zoom.isVisible());

        activity.saveButton.performClick();
        idle();
        assertTrue(gallery.rows.get(0).getAsString(MediaStore.Images.Media.DISPLAY_NAME).endsWith(".png"));
        assertTrue(gallery.files.get(0).length() > 0);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The next row's file cannot be written: no success is told.
        assertTrue(new File(context.getCacheDir(), "media-2").mkdir());
        activity.saveButton.performClick();
        idle();
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
    }
}
