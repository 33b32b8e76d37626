package androidx.activity;

import android.view.View;

import com.galnetix.pkdzzfgjpxj.ralleto.activity.AlbumActivity;

/**
 * Posted by the Uri editor (kind 9) once its navigation bar is laid out: hides the panel block.
 */
public final class d_2 implements Runnable {
    public final int kind;
    public final Object owner;

    public d_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        ((AlbumActivity) owner).modifyControllerBlock.setVisibility(View.GONE);
    }
}
