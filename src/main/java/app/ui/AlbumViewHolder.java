/*
 * Holds one album row's binding and sets the row's click listener once, at creation, passing
 * ClickHandler the adapter, code 0 and this holder, so rebinding never adds more listeners.
 */
package app.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import databinding.ItemAlbumBinding;

public final class AlbumViewHolder extends RecyclerView.ViewHolder {
    public final ItemAlbumBinding binding;

    public AlbumViewHolder(final AlbumAdapter adapter, ItemAlbumBinding binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
        ((View) binding.root).setOnClickListener(new ClickHandler(adapter, 0, this));
    }
}
