/*
 * Serves four kinds of click from one listener, chosen by id. Id 0 handles album grid taps, id 1
 * the camera model list, id 2 the VIP duration options, and any other id the privacy acceptance
 * button. The owner and holder objects differ per id and are cast inside each branch. Row
 * positions are read with getAdapterPosition at click time, so they follow any list changes made
 * since binding.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.view.View
import app.holder.ItemViewHolder
import app.ui.VipManager.getVipFlag
import app.ui.VipManager.prefs
import app.ui2.PrivacyDialog
import com.galnetix.pkdzzfgjpxj.LauncherActivity
import com.galnetix.pkdzzfgjpxj.MainActivity
import com.galnetix.pkdzzfgjpxj.PreviewActivity
import com.galnetix.pkdzzfgjpxj.VipActivity
import java.io.File

class ClickHandler(
    @JvmField val owner: Any,
    @JvmField val id: Int,
    @JvmField val holder: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (id) {
            0 -> {
                // In selection mode a tap toggles the tapped file in selectedFiles and redraws
                // only that row. Otherwise it opens the preview screen with the file under
                // FILE_IMG. Membership uses File equality, which compares paths.
                val presenter: AlbumAdapter = owner as AlbumAdapter
                val holder: AlbumViewHolder = holder as AlbumViewHolder
                @Suppress("UNCHECKED_CAST")
                val items: MutableList<File> = presenter.files as MutableList<File>
                @Suppress("UNCHECKED_CAST")
                val selected: MutableList<File> = presenter.selectedFiles as MutableList<File>
                if (presenter.selectionMode) {
                    val file: File = items.get(holder.getAdapterPosition())
                    if (selected.contains(file)) {
                        selected.remove(items.get(holder.getAdapterPosition()))
                    } else {
                        selected.add(items.get(holder.getAdapterPosition()))
                    }
                    presenter.notifyItemChanged(holder.getAdapterPosition())
                } else {
                    val context: Context = holder.itemView.context
                    val file2: File = items.get(holder.getAdapterPosition())
                    val intent = Intent(context, PreviewActivity::class.java)
                    intent.putExtra("FILE_IMG", file2)
                    context.startActivity(intent)
                }
            }

            1 -> {
                val modelHolder: ModelViewHolder = owner as ModelViewHolder
                val itemAdapter: ItemAdapter = holder as ItemAdapter
                // Tapping the row that is already selected does nothing. Otherwise both rows are
                // redrawn, the selection moves and the activity's model changes.
                val position: Int = modelHolder.getAdapterPosition()
                var selectedPosition = itemAdapter.selected
                if (position != selectedPosition) {
                    itemAdapter.notifyItemChanged(selectedPosition)
                    itemAdapter.notifyItemChanged(modelHolder.getAdapterPosition())
                    itemAdapter.selected = modelHolder.getAdapterPosition()
                    // The adapter's data field carries the context, and that context must be
                    // MainActivity.
                    val context = itemAdapter.data as Context?
                    val mainActivity: MainActivity = context as MainActivity
                    mainActivity.setModel((itemAdapter.models as Array<CameraModel>)[modelHolder.getAdapterPosition()])
                    // Without the VIP flag equal to 1, the VIP screen opens and the handler
                    // returns, leaving the newly tapped model selected and set.
                    if (getVipFlag() != 1) {
                        VipActivity.CONFIG.start(context)
                        return
                    }
                    itemAdapter.notifyItemChanged(itemAdapter.selected)
                    itemAdapter.notifyItemChanged(modelHolder.getAdapterPosition())
                    itemAdapter.selected = modelHolder.getAdapterPosition()
                    mainActivity.setModel((itemAdapter.models as Array<CameraModel>)[modelHolder.getAdapterPosition()])
                }
            }

            2 -> {
                val optionHolder: ItemViewHolder = owner as ItemViewHolder
                val itemAdapter: ItemAdapter = holder as ItemAdapter
                val position: Int = optionHolder.getAdapterPosition()
                val oldPosition: Int = itemAdapter.selected
                if (position != oldPosition) {
                    // The selected index is updated before the redraws, so both the old and the
                    // new row rebind against the new index.
                    itemAdapter.selected = optionHolder.getAdapterPosition()
                    itemAdapter.notifyItemChanged(oldPosition)
                    itemAdapter.notifyItemChanged(itemAdapter.selected)
                    @Suppress("UNCHECKED_CAST")
                    val onSelectionChanged = itemAdapter.models as ((VipDuration) -> Unit)?
                    if (onSelectionChanged != null) {
                        onSelectionChanged((itemAdapter.data as Array<VipDuration>)[optionHolder.getAdapterPosition()])
                    }
                }
            }

            else -> {
                // Any id other than 0, 1 or 2 arrives here. The owner must be the PrivacyDialog
                // and the holder its LauncherActivity.
                val privacyDialog: PrivacyDialog = owner as PrivacyDialog
                val context: Context = holder as Context
                // The acceptance flag is written before the dialog closes, so the next launch can
                // see it; this start then goes on as every later one: setup, splash, main.
                val editor: SharedPreferences.Editor = prefs.edit()
                editor.putBoolean("have_protocol_accepted", true)
                editor.apply()
                privacyDialog.dismiss()
                (context as LauncherActivity).initAndShowSplash()
            }
        }
    }
}
