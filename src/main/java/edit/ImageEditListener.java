package edit;

import com.galnetix.pkdzzfgjpxj.ralleto.activity.ImageActivity;
import com.galnetix.pkdzzfgjpxj.ralleto.core.widget.MagicImageView;

/**
 * Applies the edit panels' changes to the picture of the ImageActivity editor.
 */
public final class ImageEditListener implements EditListener {
    public final ImageActivity activity;

    public ImageEditListener(ImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public MagicImageView picture() {
        // This is read again on every change, so it follows whatever view the activity holds at
        // that moment.
        return activity.magicImageView;
    }
}
