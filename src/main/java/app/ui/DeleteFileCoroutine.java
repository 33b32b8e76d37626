/*
 * Coroutine body that deletes the single file held by the instance and shows a short toast on the
 * album activity when the delete succeeds. As with the other lambdas here, invoke makes a copy
 * bound to the new continuation through create and runs invokeSuspend on it directly.
 */
package app.ui;

import android.widget.Toast;

import com.galnetix.pkdzzfgjpxj.AlbumActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import runtime.Checks;

import java.io.File;

public final class DeleteFileCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
 public final File file;
 public final AlbumActivity activity;

 public DeleteFileCoroutine(File file, AlbumActivity activity, Continuation completion) {
  super(2, completion);
  this.file = file;
  this.activity = activity;
 }

 @Override
 public final Object invoke(Object receiver, Object completion) {
  DeleteFileCoroutine coroutine = (DeleteFileCoroutine) this.create((CoroutineScope) receiver, (Continuation) completion);
  Unit result = Unit.INSTANCE;
  coroutine.invokeSuspend(result);
  return result;
 }

 @Override
 public final Object invokeSuspend(Object result) {
  ResultKt.throwOnFailure(result);
  File target = file;
  Boolean deleted;
  // A null file gives a null result, which the check below turns into an exception instead of a
  // toast.
  if (target != null) {
   deleted = target.delete();
  } else {
   deleted = null;
  }

  Checks.checkNotNull(deleted);
  // When delete returns false nothing is shown, so a failed delete stays silent.
  if (deleted) {
   Toast.makeText(activity, "删除成功", 0).show();
  }

  return Unit.INSTANCE;
 }

 @Override
 public final Continuation create(Object receiver, Continuation completion) {
  return new DeleteFileCoroutine(file, activity, completion);
 }
}
