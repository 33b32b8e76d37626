/*
 * Wraps the views of activity_album, found by id once when the layout is inflated, so callers can
 * reach them without repeated lookups.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.galnetix.pkdzzfgjpxj.R;

/**
 * View binding of activity_album.
 */
public final class AlbumBinding {
    public final FrameLayout root;
    public final View statusBar;
    public final View backButton;
    public final View editButton;
    public final View selectAllButton;
    public final View deleteButton;
    public final View bottomPanel;
    public final RecyclerView recyclerView;

    /**
     * findViewById returns null for any id missing from the layout, and the matching field then
     * stays null.
     */
    private AlbumBinding(FrameLayout root) {
        this.root = root;
        statusBar = root.findViewById(R.id.status_bar);
        backButton = root.findViewById(R.id.back_button);
        editButton = root.findViewById(R.id.edit_button);
        selectAllButton = root.findViewById(R.id.select_all_button);
        deleteButton = root.findViewById(R.id.delete_button);
        bottomPanel = root.findViewById(R.id.bottom_panel);
        recyclerView = root.findViewById(R.id.recycler_view);
    }

    public static AlbumBinding inflate(LayoutInflater inflater) {
        // Inflating with a null parent and attach set to false returns the root on its own; the
        // caller is expected to pass it to setContentView.
        return new AlbumBinding((FrameLayout) inflater.inflate(R.layout.activity_album, null, false));
    }
}
