package edit;

import com.galnetix.pkdzzfgjpxj.ralleto.core.widget.MagicImageView;

import filter.FilterType;

/**
 * Receives an edit panel's changes, the filter panel's filter or the zoom panel's scale, and
 * applies them to the editor's picture.
 */
public interface EditListener {
    MagicImageView picture();

    default void onFilterChanged(FilterType type) {
        // type is null at slider position 0, meaning no filter.
        picture().filter = type;
    }

    default void onZoomChanged(float scale) {
        // Both axes get the same factor, so the aspect ratio is kept, and a scale of 1 is the
        // original size.
        picture().setScaleX(scale);
        picture().setScaleY(scale);
    }
}
