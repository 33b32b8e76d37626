/*
 * Holds one camera-model row. TYPE_CAMERA equals ItemAdapter's camera view type 0, and the click
 * listener, attached once here, receives this holder, code 1 and the adapter.
 */
package app.ui;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.state.ViewStateHolder;

public final class ModelViewHolder  extends RecyclerView.ViewHolder {
    public static final int TYPE_CAMERA = 0;
    public final ViewStateHolder binding;

    public ModelViewHolder(final ItemAdapter cameraModelAdapter, ViewStateHolder viewStateHolder) {
        super((FrameLayout) viewStateHolder.value);
        this.binding = viewStateHolder;
        ((FrameLayout) viewStateHolder.value).setOnClickListener(new ClickHandler(this, 1, cameraModelAdapter));
    }
}
