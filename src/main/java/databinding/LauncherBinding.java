/*
 * Wraps activity_launcher and its container view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.galnetix.pkdzzfgjpxj.R;

/**
 * View binding of activity_launcher; the splash shows in container.
 */
public final class LauncherBinding {
    public final ViewGroup root;
    public final ViewGroup container;

    private LauncherBinding(ViewGroup root) {
        this.root = root;
        container = root.findViewById(R.id.container);
    }

    /**
     * The inflated root must be a ViewGroup, or the cast throws.
     */
    public static LauncherBinding inflate(LayoutInflater inflater) {
        return new LauncherBinding((ViewGroup) inflater.inflate(R.layout.activity_launcher, null, false));
    }
}
