package task;

import android.graphics.Bitmap;

import app.orientation.SaveImageTask;
import app.orientation.StorageConstants;

/**
 * Runs the editors' saves with the picture of the editor's view.
 */
public final class TaskExecutor {
    public static final TaskExecutor shared = new TaskExecutor();

    /**
     * Reads the bitmap from cacheStorage at call time and passes it as the task's only argument.
     */
    public void execute(SaveImageTask task) {
        task.execute(new Bitmap[]{StorageConstants.cacheStorage.getBitmap()});
    }
}
