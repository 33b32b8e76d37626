/*
 * Caches the camera screen's views of activity_main: the preview surface, the control buttons and
 * the captured-image overlay.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.galnetix.pkdzzfgjpxj.R;

/**
 * View binding of activity_main.
 */
public final class MainBinding {
    public final FrameLayout root;
    public final View statusBar;
    public final SurfaceView surfaceView;
    public final View lightContainer;
    public final ImageView lightModel;
    public final View magicButton;
    public final View flash;
    public final View burst;
    public final View timer;
    public final View mind;
    public final View take;
    public final View navigation;
    public final ImageView imageView;
    public final View imageContainer;

    /**
     * Each field is looked up once here, so a layout that lacks one of these ids leaves that field
     * null, and it stays null for the life of the binding.
     */
    private MainBinding(FrameLayout root) {
        this.root = root;
        statusBar = root.findViewById(R.id.status_bar);
        surfaceView = root.findViewById(R.id.surface_view);
        lightContainer = root.findViewById(R.id.light_container);
        lightModel = root.findViewById(R.id.light_model);
        magicButton = root.findViewById(R.id.magic_button);
        flash = root.findViewById(R.id.flash);
        burst = root.findViewById(R.id.burst);
        timer = root.findViewById(R.id.timer);
        mind = root.findViewById(R.id.mind);
        take = root.findViewById(R.id.take);
        navigation = root.findViewById(R.id.navigation);
        imageView = root.findViewById(R.id.image_view);
        imageContainer = root.findViewById(R.id.image_container);
    }

    /**
     * The layout's root must be a FrameLayout for the cast to succeed.
     */
    public static MainBinding inflate(LayoutInflater inflater) {
        return new MainBinding((FrameLayout) inflater.inflate(R.layout.activity_main, null, false));
    }
}
