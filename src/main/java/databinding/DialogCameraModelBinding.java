/*
 * Holds the model list of a dialog view that was inflated elsewhere.
 */
package databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galnetix.pkdzzfgjpxj.R;

/**
 * View binding of dialog_camera_model.
 */
public final class DialogCameraModelBinding {
    public final View root;
    public final RecyclerView modelRv;

    private DialogCameraModelBinding(View root) {
        this.root = root;
        modelRv = root.findViewById(R.id.model_rv);
    }

    /**
     * Unlike the inflate factories, bind looks up ids in a view the caller already created.
     */
    public static DialogCameraModelBinding bind(View root) {
        return new DialogCameraModelBinding(root);
    }
}
