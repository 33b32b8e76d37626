/*
 * Saves the album's selected files one at a time, in selection order, with each save in its own IO
 * context. An exception from saveFile ends the loop and leaves the later files unsaved.
 */
package app.ui

import com.galnetix.pkdzzfgjpxj.AlbumActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveEachJob(
    private val activity: AlbumActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The iterator walks the activity's live selection list rather than a copy.
        val iterator = activity.selectedFiles.iterator()
        while (iterator.hasNext()) {
            val file = iterator.next()
            withContext(Dispatchers.IO) {
                saveFile(file)
            }
        }
    }
}
