/*
 * Shows a list of image files, loading each row's File into its image view through a file Uri. Two
 * pieces of state drive the overlays: selectionMode shows the shadow on every row, and a file's
 * presence in selectedFiles shows its tick. Both lists are the caller's own objects, stored
 * without copying. The caller changes them and then notifies the adapter, because rows already on
 * screen only change when they are rebound.
 */
package app.ui;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import databinding.ItemAlbumBinding;

import com.galnetix.pkdzzfgjpxj.R;
import com.google.android.material.imageview.ShapeableImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import androidx.viewbinding.ViewBindings;

public final class AlbumAdapter extends RecyclerView.Adapter {
    public final List files;
    public boolean selectionMode;
    public final List selectedFiles;

    public AlbumAdapter(ArrayList files, ArrayList selectedFiles) {
        this.files = files;
        this.selectedFiles = selectedFiles;
    }

    @Override
    public int getItemCount() {
        return this.files.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AlbumViewHolder viewHolder = (AlbumViewHolder) holder;
        // Visibility values 0 and 8 are View.VISIBLE and View.GONE. The tick test uses
        // List.contains, so File.equals decides, and a different File object with the same path
        // still shows as selected.
        ItemAlbumBinding homeBinding = viewHolder.binding;
        ((ShapeableImageView) homeBinding.image).setImageURI(Uri.fromFile((File) this.files.get(position)));
        ((View) homeBinding.shadow).setVisibility(this.selectionMode ? 0 : 8);
        ((ImageView) homeBinding.tick).setVisibility(this.selectedFiles.contains(this.files.get(position)) ? 0 : 8);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album, parent, false);
        // missingId moves forward before each lookup, so the exception names the first view the
        // layout lacks. For example, a layout without shadow_v reports shadow_v even though img_iv
        // was found.
        int missingId = R.id.img_iv;
        ShapeableImageView imgIv = (ShapeableImageView) ViewBindings.findChildViewById(inflate, R.id.img_iv);
        if (imgIv != null) {
            missingId = R.id.shadow_v;
            View shadowV = ViewBindings.findChildViewById(inflate, R.id.shadow_v);
            if (shadowV != null) {
                missingId = R.id.tick_iv;
                ImageView tick = (ImageView) ViewBindings.findChildViewById(inflate, R.id.tick_iv);
                if (tick != null) {
                    return new AlbumViewHolder(this, new ItemAlbumBinding((ConstraintLayout) inflate, imgIv, shadowV, tick));
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
