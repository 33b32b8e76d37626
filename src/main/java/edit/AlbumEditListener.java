package edit;

import com.galnetix.pkdzzfgjpxj.ralleto.activity.AlbumActivity;
import com.galnetix.pkdzzfgjpxj.ralleto.core.widget.MagicImageView;

/**
 * Applies the edit panels' changes to the picture of the AlbumActivity editor.
 */
public final class AlbumEditListener implements EditListener {
    public final AlbumActivity activity;

    public AlbumEditListener(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public MagicImageView picture() {
        // This is read on each change, so edits always reach the view that the activity currently
        // holds.
        return activity.magicImageView;
    }
}
