/*
 * Writes a bitmap as PNG to a content URI on a background thread and reports the outcome on the
 * main thread. doInBackground returns null when no URI was given, otherwise a SaveResult whose
 * path is the URI string, or null if the write failed. onPostExecute then does nothing, shows a
 * failure toast, or hands the result to the activity chosen by the callback's kind.
 */
package app.orientation;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import app.result.SaveResult;
import app.ui.FragmentAwareListener;
import common.AppUtil;

import com.galnetix.pkdzzfgjpxj.MainActivity;
import com.galnetix.pkdzzfgjpxj.ralleto.activity.AlbumActivity;
import com.galnetix.pkdzzfgjpxj.ralleto.activity.ImageActivity;

import java.io.IOException;
import java.io.OutputStream;

public final class SaveImageTask extends AsyncTask {

    public final SaveContext callback;
    public final Uri outputUri;

    public SaveImageTask(Uri outputUri, FragmentAwareListener callback) {
        this.callback = callback;
        this.outputUri = outputUri;
    }

    @Override
    public final Object doInBackground(Object[] objects) {
        // Only the first bitmap is written, so at least one must be passed.
        Bitmap[] bitmaps = (Bitmap[]) objects;
        String path;
        SaveResult result = null;

        if (outputUri != null) {
            result = new SaveResult();
            bitmaps[0].getHeight();
            bitmaps[0].getWidth();


            try {
                Bitmap bitmap = bitmaps[0];
                // StorageConstants.appContext must be set before the task runs; PNG is lossless,
                // so the quality of 100 has no effect.
                OutputStream outputStream = StorageConstants.appContext.getContentResolver().openOutputStream(outputUri);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                outputStream.flush();
                outputStream.close();
                // The URI string, not a file path, is stored, and the main screen parses it back
                // with Uri.parse.
                path = outputUri.toString();
            } catch (IOException e) {
                e.printStackTrace();
                path = null;
            }

            result.path = path;
        }

        return result;
    }

    @Override
    public final void onPostExecute(Object result) {


        // A null result means the task ran without a URI, so no message is shown.
        SaveResult r = (SaveResult) result;
        if (r == null)
            return;

        // A failed write leaves a null path: nothing was saved, and the user is told so.
        if (r.path == null) {
            Toast.makeText(StorageConstants.appContext, "保存失败", Toast.LENGTH_SHORT).show();
            return;
        }

        if (callback != null) {
            FragmentAwareListener c = (FragmentAwareListener) callback;
            // Kind 0 shows the saved image in the main screen. Kind 1 shows a toast in the album
            // screen. Any other kind shows a toast and then opens the album with AppUtil.openAlbum.
            switch (c.kind) {
                case 0:
                    MainActivity mainActivity = (MainActivity) c.activity;
                    mainActivity.getBinding().imageView.setImageURI(Uri.parse(r.path));
                    break;
                case 1:
                    Toast.makeText((AlbumActivity) c.activity, "保存成功", 0).show();

                    break;
                default:
                    ImageActivity activity3 = (ImageActivity) c.activity;
                    Toast.makeText(activity3.activity, "保存成功", Toast.LENGTH_SHORT).show();
                    int is = com.galnetix.pkdzzfgjpxj.AlbumActivity.DEFAULT_INDEX;
                    AppUtil.openAlbum(activity3.activity, true, null);

                    break;
            }
        }

    }

    @Override
    public final void onPreExecute() {

        super.onPreExecute();
    }
}
