/*
 * Coroutine body that deletes every file in the album activity's selectedFiles list. invoke builds
 * a fresh instance through create for the given scope and continuation, then runs invokeSuspend
 * once and returns Unit. The body has no suspension points, so all deletes happen within that
 * single call.
 */
package app.ui;

import com.galnetix.pkdzzfgjpxj.AlbumActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;


import java.io.File;
import java.util.ArrayList;

public final class DeleteAllFilesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Object invoke(Object receiver, Object completion) {
        DeleteAllFilesCoroutine coroutine = (DeleteAllFilesCoroutine) create((CoroutineScope) receiver, (Continuation) completion);
        Unit result = Unit.INSTANCE;
        coroutine.invokeSuspend(result);
        return result;
    }

    public final AlbumActivity activity;

    public DeleteAllFilesCoroutine(AlbumActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any file is touched.
        ResultKt.throwOnFailure(result);
        // The cast expects selectedFiles to hold an ArrayList of File; each delete result is
        // ignored, so a file that cannot be removed is skipped without any report and the loop
        // goes on.
        for (File file : (ArrayList<File>) activity.selectedFiles) {
            file.delete();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object receiver, Continuation completion) {
        return new DeleteAllFilesCoroutine(activity, completion);
    }
}
