/*
 * Coroutine body that copies one image file into the shared image collection through MediaStore.
 * invoke uses create to build a fresh instance bound to the given continuation, then runs
 * invokeSuspend at once. The body has no suspension point, so it runs to the end without pausing.
 * It returns Unit after a flushed copy, or null when no output stream was opened.
 */
package app.ui;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import common.AppUtil;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import runtime.Checks;

public final class SaveImageToMediaStore extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File file;

    public SaveImageToMediaStore(File file, Continuation continuation) {
        super(2, continuation);
        this.file = file;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveImageToMediaStore) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveImageToMediaStore(this.file, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ResultKt.throwOnFailure(obj);

            // Names the entry by the current time in milliseconds, for example 123.jpg at millis
            // 123; only the display name is put into the values.
            String fileName = System.currentTimeMillis() + ".jpg";
            ContentValues contentValues = new ContentValues();
            contentValues.put("_display_name", fileName);
            // API 29 and later insert into the primary external volume by name; older releases use
            // the legacy external content Uri.
            Uri contentUri = Build.VERSION.SDK_INT >= 29
                    ? MediaStore.Images.Media.getContentUri("external_primary")
                    : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            Uri insertedUri = AppUtil.getContext().getContentResolver().insert(contentUri, contentValues);
            ContentResolver contentResolver = AppUtil.getContext().getContentResolver();
            // insert returns null when the provider does not create the row, so the copy stops
            // here before any stream is opened.
            if (insertedUri == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            OutputStream openOutputStream = contentResolver.openOutputStream(insertedUri);
            Unit result = null;
            try {
                // On failure, the finally closes the stream with the original error passed along,
                // and that error is rethrown; on success, closeFinally runs afterwards with null.
                Files.copy(this.file.toPath(), openOutputStream);
                if (openOutputStream != null) {
                    openOutputStream.flush();
                    result = Unit.INSTANCE;
                }
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    Checks.closeFinally(openOutputStream, th);
                }
            }
            Checks.closeFinally(openOutputStream, null);
            return result;
        } catch (Throwable error) {
            // Checked IOExceptions from the copy or the close reach the coroutine unchanged.
            throw sneakyThrow(error);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
