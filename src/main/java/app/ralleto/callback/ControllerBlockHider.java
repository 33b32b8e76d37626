package app.ralleto.callback;

import android.view.View;

import com.galnetix.pkdzzfgjpxj.ralleto.activity.AlbumActivity;

/**
 * Posted by the Uri editor once its navigation bar is laid out: hides the panel block.
 */
public final class ControllerBlockHider implements Runnable {
    public final AlbumActivity activity;

    public ControllerBlockHider(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // GONE rather than INVISIBLE, so the block gives up its layout space.
        activity.modifyControllerBlock.setVisibility(View.GONE);
    }
}
