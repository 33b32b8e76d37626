/*
 * Caches the preview screen's views, which PreviewActivity wires to its single onClick.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galnetix.pkdzzfgjpxj.R;

/**
 * Views of activity_preview.
 */
public final class PreviewBinding {
    public final LinearLayout root;
    public final View statusBar;
    public final View backButton;
    public final ImageView imageView;
    public final View deleteButton;
    public final View saveButton;
    public final View editButton;

    /**
     * imageView comes from image_iv, where PreviewActivity sets the photo's URI.
     */
    private PreviewBinding(View view) {
        root = (LinearLayout) view;
        statusBar = view.findViewById(R.id.status_bar);
        backButton = view.findViewById(R.id.back_btn);
        imageView = view.findViewById(R.id.image_iv);
        deleteButton = view.findViewById(R.id.delete_btn);
        saveButton = view.findViewById(R.id.save_btn);
        editButton = view.findViewById(R.id.edit_btn);
    }

    /**
     * Inflates detached from any parent.
     */
    public static PreviewBinding inflate(LayoutInflater inflater) {
        return new PreviewBinding(inflater.inflate(R.layout.activity_preview, null, false));
    }
}
