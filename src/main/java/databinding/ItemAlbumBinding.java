/*
 * Groups the views of one album grid cell for reuse by an adapter.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * View binding of item_album, one cell of the album grid.
 */
public final class ItemAlbumBinding {
    public final ConstraintLayout root;
    public final ShapeableImageView image;
    public final View shadow;
    public final ImageView tick;

    /**
     * The caller passes views it has already found, so this constructor does no lookups of its
     * own.
     */
    public ItemAlbumBinding(ConstraintLayout root, ShapeableImageView image, View shadow, ImageView tick) {
        this.root = root;
        this.image = image;
        this.shadow = shadow;
        this.tick = tick;
    }
}
