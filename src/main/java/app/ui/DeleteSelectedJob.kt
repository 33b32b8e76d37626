/*
 * Deletes the album's selected files on the IO dispatcher. Back in the caller's context it drops
 * those files from the shown list, clears the selection, redraws the whole list and shows a short
 * toast.
 */
package app.ui

import android.widget.Toast
import com.galnetix.pkdzzfgjpxj.AlbumActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteSelectedJob(
    private val activity: AlbumActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            deleteSelected(activity)
        }
        val photoFiles = activity.photoFiles
        val selectedFiles = activity.selectedFiles
        // The list is pruned only after deletion has returned, and the removal matches files by
        // path equality. Converting to a set makes each lookup cheap.
        photoFiles.removeAll(selectedFiles.toSet())
        // The selection is cleared and the whole list redrawn, an emptied album's too.
        selectedFiles.clear()
        activity.albumAdapter.notifyDataSetChanged()
        Toast.makeText(activity, "删除成功", Toast.LENGTH_SHORT).show()
    }
}
