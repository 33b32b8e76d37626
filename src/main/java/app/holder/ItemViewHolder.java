/*
 * Holds one list row's binding for a RecyclerView and makes the whole row root clickable, passing
 * clicks to a ClickHandler built from this holder, the code 2 and the adapter.
 */
package app.holder;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import databinding.ItemBinding;
import app.ui.ClickHandler;
import app.ui.ItemAdapter;

public final class ItemViewHolder extends RecyclerView.ViewHolder {

    public static final int DEFAULT_TYPE = 0;
    public final ItemBinding binding;

    public ItemViewHolder(ItemAdapter listener, ItemBinding binding) {
        super((LinearLayoutCompat) binding.root);
        this.binding = binding;
        ((LinearLayoutCompat) binding.root).setOnClickListener(new ClickHandler(this, 2, listener));
    }
}
