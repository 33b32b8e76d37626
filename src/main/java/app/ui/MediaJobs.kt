package app.ui

import com.galnetix.pkdzzfgjpxj.AlbumActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import java.io.File

/**
 * Copies one file into the shared image collection (SaveImageToMediaStore).
 */
suspend fun saveFile(file: File) {
    // coroutineScope makes the caller wait until the save and anything it launches finish.
    coroutineScope {
        @Suppress("UNCHECKED_CAST")
        (SaveImageToMediaStore(file, null) as suspend CoroutineScope.() -> Any?).invoke(this)
    }
}

/**
 * Deletes every file selected in the album (DeleteAllFilesCoroutine).
 */
suspend fun deleteSelected(activity: AlbumActivity) {
    // Suspends until the deletion finishes; a failure inside propagates to the caller.
    coroutineScope {
        @Suppress("UNCHECKED_CAST")
        (DeleteAllFilesCoroutine(activity, null) as suspend CoroutineScope.() -> Any?).invoke(this)
    }
}
