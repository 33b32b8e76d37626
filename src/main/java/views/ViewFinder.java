/*
 * Fills the editor's map with a filter panel and a zoom panel, adds one button per tag to the
 * navigation bar, and makes each button open the panel stored under its tag. The three init
 * methods share one signature, but each uses only some of its arguments. initListeners wires
 * whatever children the bar holds when it runs, so it has to come after initNavigation.
 */
package views;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ralleto.callback.AlbumHideCallback;
import app.ralleto.callback.ImageHideCallback;
import app.state.BaseActivity;

import com.galnetix.pkdzzfgjpxj.ralleto.activity.AlbumActivity;
import com.galnetix.pkdzzfgjpxj.ralleto.activity.ImageActivity;

import edit.EditListener;

import editor.EditPanel;

import hide.HideCallback;

import java.util.HashMap;

import show.ShowCallback;

/**
 * Builds the image editors' edit panels and the navigation buttons that open them.
 */
public final class ViewFinder {
    /**
     * The panels' tags, which are also the words on their buttons: the filter panel, the zoom
     * panel.
     */
    public static final String[] TAGS = {"滤镜", "缩放"};

    public static void initFragments(BaseActivity activity, HashMap fragments, LinearLayout navigationBar, EditListener editListener, EditListener zoomListener) {
        HideCallback hideCallback = callbackOf(activity);
        // The map keys are the same strings the buttons carry as their view tags, which is how a
        // tap finds its panel.
        fragments.put(TAGS[0], EditPanel.create(0, editListener, hideCallback));
        fragments.put(TAGS[1], EditPanel.create(1, zoomListener, hideCallback));
    }

    public static void initNavigation(BaseActivity activity, HashMap fragments, LinearLayout navigationBar, EditListener editListener, EditListener zoomListener) {
        for (String tag : TAGS) {
            TextView button = new TextView(activity);
            button.setText(tag);
            button.setTag(tag);
            button.setTextColor(Color.WHITE);
            button.setGravity(Gravity.CENTER);
            // A width of 0 with a weight of 1 splits the bar evenly among the buttons.
            navigationBar.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
    }

    public static void initListeners(BaseActivity activity, HashMap fragments, LinearLayout navigationBar, EditListener editListener, EditListener zoomListener) {
        // The hide callback is cast to ShowCallback, so both callback classes must implement it or
        // this line throws ClassCastException.
        ShowCallback showCallback = (ShowCallback) callbackOf(activity);
        for (int i = 0; i < navigationBar.getChildCount(); i++) {
            navigationBar.getChildAt(i).setOnClickListener(view -> showCallback.onShowFragment((String) view.getTag()));
        }
    }

    /**
     * Any activity that is not an ImageActivity is cast to AlbumActivity, so any other
     * BaseActivity fails here with ClassCastException.
     */
    private static HideCallback callbackOf(BaseActivity activity) {
        return activity instanceof ImageActivity
                ? new ImageHideCallback((ImageActivity) activity) : new AlbumHideCallback((AlbumActivity) activity);
    }
}
