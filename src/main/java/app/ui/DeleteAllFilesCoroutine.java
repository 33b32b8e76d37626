package app.ui;

import com.galnetix.pkdzzfgjpxj.AlbumActivity;

import async.CoroutineSupport;
import functions.TwoArgFunction;
import resume.Completion;
import scope.TaskScope;
import tasks.SuspendTask;
import values.Empty;

import java.io.File;
import java.util.ArrayList;

/**
 * Coroutine body that deletes every file in the activity's selectedFiles list.
 */
public final class DeleteAllFilesCoroutine extends SuspendTask implements TwoArgFunction {
    @Override
    public final Object invoke(Object receiver, Object completion) {
        // Builds a fresh instance bound to the new completion and runs it at once.
        DeleteAllFilesCoroutine coroutine = (DeleteAllFilesCoroutine) create((TaskScope) receiver, (Completion) completion);
        Empty result = Empty.INSTANCE;
        coroutine.invokeSuspend(result);
        return result;
    }

    public final AlbumActivity activity;

    public DeleteAllFilesCoroutine(AlbumActivity activity, Completion completion) {
        super(completion);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSupport.checkResult(result);
        // Results of delete() are ignored, so files that fail to delete are skipped silently.
        for (File file : (ArrayList<File>) activity.selectedFiles) {
            file.delete();
        }
        return Empty.INSTANCE;
    }

    @Override
    public final Completion create(Object receiver, Completion completion) {
        return new DeleteAllFilesCoroutine(activity, completion);
    }
}
