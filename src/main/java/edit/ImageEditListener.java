package edit;

import com.galnetix.pkdzzfgjpxj.ralleto.activity.ImageActivity;

import filter.FilterType;

/**
 * Applies the edit panels' changes to the picture of the ImageActivity editor.
 */
public final class ImageEditListener implements EditListener {
    public final ImageActivity activity;

    public ImageEditListener(ImageActivity activity) {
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
