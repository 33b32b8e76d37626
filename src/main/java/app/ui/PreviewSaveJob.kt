/*
 * Saves the previewed file on the IO dispatcher and, once that returns, shows a short toast in the
 * calling context.
 */
package app.ui

import android.widget.Toast
import com.galnetix.pkdzzfgjpxj.PreviewActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SavePreviewJob(
    private val activity: PreviewActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The file is read on the calling side before switching to IO.
        val file = activity.file
        withContext(Dispatchers.IO) {
            saveFile(file)
        }
        Toast.makeText(activity, "保存成功", Toast.LENGTH_SHORT).show()
    }
}
