/*
 * Runs SaveEachJob inside an IO context, then shows a toast once every selected file has been
 * passed to saveFile.
 */
package app.ui

import android.widget.Toast
import com.galnetix.pkdzzfgjpxj.AlbumActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveAlbumJob(
    private val activity: AlbumActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            // The inner job's own switches go to the same IO dispatcher and simply run on it.
            SaveEachJob(activity).invoke(this)
        }
        Toast.makeText(activity, "保存成功", Toast.LENGTH_SHORT).show()
    }
}
