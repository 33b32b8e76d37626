package edit;

import com.galnetix.pkdzzfgjpxj.ralleto.activity.AlbumActivity;

import filter.FilterType;

/**
 * Applies the edit panels' changes to the picture of the AlbumActivity editor.
 */
public final class AlbumEditListener implements EditListener {
    public final AlbumActivity activity;

    public AlbumEditListener(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFilterChanged(FilterType type) {
        activity.magicImageView.filter = type;
    }

    @Override
    public void onZoomChanged(float scale) {
        activity.magicImageView.setScaleX(scale);
        activity.magicImageView.setScaleY(scale);
    }
}
