/*
 * Tests the album screen against real JPEG files in the app's external Pictures folder. Before
 * each test, three photos are written and the activity is then built and set up, so its listing
 * reads them at start. Clicks go through cell views taken from the RecyclerView after the main
 * looper is idled. Jobs that finish on another thread are awaited by until, which polls the
 * condition while idling the looper. The controller is kept so one test can deliver new intents to
 * the same activity.
 */
package flows;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.galnetix.pkdzzfgjpxj.AlbumActivity;
import com.galnetix.pkdzzfgjpxj.R;

import common.AppUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import testsupport.SharedImages;

/** The album of shots: listing, edit mode and selection, delete, save and the updates it gets. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlbumTest {
    private File dir;
    /**
     * Kept after setup so newIntentReloadsOrDropsOneFile can hand the same activity its next
     * intents.
     */
    private ActivityController<AlbumActivity> controller;
    private AlbumActivity album;

    private File photo(String name) throws IOException {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 4 by 4 JPEG at quality 90, stored under the given name.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private View cell(int position) {
        // Idling first lets the adapter bind and lay out its rows;
        // findViewHolderForAdapterPosition returns null for a position not laid out, which would
        // end in a NullPointerException here.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = album.getBinding().recyclerView;
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Runs the main looper until the background part of a job has finished. */
    private static void until(BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds of 10 ms, about two seconds; each round idles the looper so results
        // posted back from the worker thread get applied.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test if the condition never held in that time.
        assertTrue(done.getAsBoolean());
    }

    @Before
    public void open() throws IOException {
        dir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Written in the order 1000, 3000, 2000, while the first test expects the listing 3000,
        // 2000, 1000.
        photo("1000.jpg");
        photo("3000.jpg");
        photo("2000.jpg");
        controller = Robolectric.buildActivity(AlbumActivity.class).setup();
        album = controller.get();
    }

    @Test
    public void listsNewestFirstAndSelectsInEditMode() {
        assertEquals(Arrays.asList(new File(dir, "3000.jpg"), new File(dir, "2000.jpg"), new File(dir, "1000.jpg")), album.photoFiles);
        // Outside edit mode the cell's shadow_v overlay is hidden; entering edit mode shows it.
        assertEquals(View.GONE, cell(0).findViewById(R.id.shadow_v).getVisibility());

        album.getBinding().editButton.performClick();
        assertEquals(View.VISIBLE, cell(0).findViewById(R.id.shadow_v).getVisibility());
        // Position 1 is 2000.jpg; a second click on the same cell unselects it and hides its tick.
        cell(1).performClick();
        assertEquals(Arrays.asList(new File(dir, "2000.jpg")), album.selectedFiles);
        assertEquals(View.VISIBLE, cell(1).findViewById(R.id.tick_iv).getVisibility());
        cell(1).performClick();
        assertTrue(album.selectedFiles.isEmpty());
        assertEquals(View.GONE, cell(1).findViewById(R.id.tick_iv).getVisibility());

        // The first back press leaves selection mode instead of finishing.
        album.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(album.albumAdapter.selectionMode);
        assertFalse(album.isFinishing());
        album.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(album.isFinishing());
    }

    @Test
    public void deleteAsksThenRemovesTheSelection() throws InterruptedException {
        album.getBinding().deleteButton.performClick();
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        // Resetting proves the second, identical toast really comes from the select-all click.
        ShadowToast.reset();
        album.getBinding().selectAllButton.performClick();
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());

        album.getBinding().editButton.performClick();
        // Position 0 is 3000.jpg, the newest.
        cell(0).performClick();
        album.getBinding().deleteButton.performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The file stays until the dialog's positive button is pressed.
        assertTrue(new File(dir, "3000.jpg").exists());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Deletion finishes on another thread, so the test waits for the list to shrink from 3 to
        // 2.
        until(() -> album.photoFiles.size() == 2);
        assertFalse(new File(dir, "3000.jpg").exists());
        assertEquals(2, album.getBinding().recyclerView.getAdapter().getItemCount());
        assertTrue(album.selectedFiles.isEmpty());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());

        // Deleting every shot left empties the grid and the selection.
        cell(0).performClick();
        // Positions 0 and 1 now hold 2000.jpg and 1000.jpg, the two left.
        cell(1).performClick();
        album.getBinding().deleteButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until(() -> album.photoFiles.isEmpty());
        // One more idle lets the RecyclerView lay out the empty adapter, leaving it with no
        // children.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(album.selectedFiles.isEmpty());
        assertEquals(0, album.getBinding().recyclerView.getChildCount());
    }

    @Test
    public void saveCopiesTheSelectionIntoSharedImages() throws Exception {
        // Installed before the save, so the copy lands in a store the test can read back.
        SharedImages images = SharedImages.install();
        album.getBinding().editButton.performClick();
        // Position 2 is 1000.jpg, the oldest and the only selected file.
        cell(2).performClick();
        // In edit mode with a selection, this button starts the save; its success toast is
        // awaited.
        album.getBinding().selectAllButton.performClick();
        until(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, images.rows.size());
        // One row, whose file's bytes match 1000.jpg exactly.
        assertArrayEquals(Files.readAllBytes(new File(dir, "1000.jpg").toPath()), Files.readAllBytes(images.files.get(0).toPath()));
    }

    @Test
    public void newIntentReloadsOrDropsOneFile() throws Exception {
        // Written after the activity loaded, so only a reload can list it.
        photo("4000.jpg");
        // openAlbum starts an intent; passing that intent to newIntent delivers it to the running
        // activity.
        AppUtil.openAlbum(album, true, null);
        controller.newIntent(shadowOf(album).getNextStartedActivity());
        assertEquals(new File(dir, "4000.jpg"), album.photoFiles.get(0));

        File dropped = new File(dir, "2000.jpg");
        // With false and a file, the intent makes the album drop that one entry; the file itself
        // is removed later, off the main thread, so the test waits for it to disappear.
        AppUtil.openAlbum(album, false, dropped);
        controller.newIntent(shadowOf(album).getNextStartedActivity());
        assertFalse(album.photoFiles.contains(dropped));
        until(() -> !dropped.exists());
    }
}
