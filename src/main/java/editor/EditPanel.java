/*
 * A fragment holding one slider whose every change is applied at once through the listener, either
 * as a filter or as a zoom factor. create only stores the kind, listener and hide callback; label
 * and seekBar stay null until onCreateView runs. Each time the panel is shown again it records the
 * slider position. cancel puts that position back, which replays the old value to the listener,
 * and then hides the panel. confirm only hides, keeping whatever was already applied.
 */
package editor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.effect.EffectController;

import com.galnetix.pkdzzfgjpxj.R;

import edit.EditListener;

import filter.FilterType;

import hide.HideCallback;

/**
 * An edit panel of the image editors, with a slider whose changes go to its listener: kind 0 steps
 * from no filter through the filters, kind 1 zooms from 100% to 300%.
 */
public final class EditPanel extends Fragment implements BackHandler, EffectController, SeekBar.OnSeekBarChangeListener {
    /**
     * The panel is the filter panel only when kind is 0; every other value takes the zoom branch
     * in each check below.
     */
    public int kind;
    public EditListener listener;
    public HideCallback hideCallback;
    public TextView label;
    public SeekBar seekBar;
    /**
     * The slider position when the panel was shown, which a dropped edit goes back to.
     */
    public int shownProgress;

    /**
     * The views do not exist yet, so nothing here may touch label or seekBar.
     */
    public static EditPanel create(int kind, EditListener listener, HideCallback hideCallback) {
        EditPanel panel = new EditPanel();
        panel.kind = kind;
        panel.listener = listener;
        panel.hideCallback = hideCallback;
        return panel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.panel_edit, container, false);
        label = view.findViewById(R.id.panel_label);
        label.setText(kind == 0 ? "滤镜" : "缩放");
        seekBar = view.findViewById(R.id.panel_seek);
        // The filter slider has one position per filter plus position 0 for none, so ten filters
        // give a max of 10. The zoom slider's range of 0 to 200 maps to 100% to 300%.
        seekBar.setMax(kind == 0 ? FilterType.values().length : 200);
        seekBar.setOnSeekBarChangeListener(this);
        view.findViewById(R.id.panel_close).setOnClickListener(v -> onBack());
        return view;
    }

    /**
     * This is called on show and hide changes but not on the first add, so shownProgress starts at
     * 0, which is where a new slider stands.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            shownProgress = seekBar.getProgress();
        }
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        if (kind == 0) {
            // Position 0 means no filter, and position p picks values()[p - 1]: for example, 3
            // gives WARM.
            FilterType type = progress == 0 ? null : FilterType.values()[progress - 1];
            label.setText(type == null ? "原图" : type.name());
            listener.onFilterChanged(type);
        } else {
            // Progress 50 shows 150% and sends a factor of 1 + 50/100 = 1.5.
            label.setText((100 + progress) + "%");
            listener.onZoomChanged(1f + progress / 100f);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onBack() {
        // Hiding goes through the editor's callback, and the value already sent to the listener
        // stays applied.
        hideCallback.onAfterHide();
    }

    @Override
    public void confirm() {
        onBack();
    }

    @Override
    public void cancel() {
        // When the position differs, setProgress calls onProgressChanged again, which restores the
        // earlier filter or zoom. At the same position nothing is sent.
        seekBar.setProgress(shownProgress);
        onBack();
    }
}
