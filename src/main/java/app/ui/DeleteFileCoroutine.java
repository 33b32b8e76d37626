package app.ui;

import android.widget.Toast;

import com.galnetix.pkdzzfgjpxj.AlbumActivity;

import async.CoroutineSupport;
import functions.TwoArgFunction;
import resume.Completion;
import runtime.Checks;
import scope.TaskScope;
import tasks.SuspendTask;
import values.Empty;

import java.io.File;

/**
 * Coroutine that deletes one file and shows a toast on success.
 */
public final class DeleteFileCoroutine extends SuspendTask implements TwoArgFunction {
 public final File file;
 public final AlbumActivity activity;

 public DeleteFileCoroutine(File file, AlbumActivity activity, Completion completion) {
  super(completion);
  this.file = file;
  this.activity = activity;
 }

 @Override
 public final Object invoke(Object receiver, Object completion) {
  DeleteFileCoroutine coroutine = (DeleteFileCoroutine) this.create((TaskScope) receiver, (Completion) completion);
  Empty result = Empty.INSTANCE;
  coroutine.invokeSuspend(result);
  return result;
 }

 @Override
 public final Object invokeSuspend(Object result) {
  CoroutineSupport.checkResult(result);
  File target = file;
  Boolean deleted;
  // A null file gives a null result, which the check below rejects, so a missing file fails here
  // and never silently succeeds.
  if (target != null) {
   deleted = target.delete();
  } else {
   deleted = null;
  }

  Checks.checkNotNull(deleted);
  // A failed delete shows nothing to the user.
  if (deleted) {
   Toast.makeText(activity, "删除成功", 0).show();
  }

  return Empty.INSTANCE;
 }

 @Override
 public final Completion create(Object receiver, Completion completion) {
  return new DeleteFileCoroutine(file, activity, completion);
 }
}
