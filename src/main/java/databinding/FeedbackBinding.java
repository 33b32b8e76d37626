/*
 * Looks up the feedback screen's back button, text field and submit button once, right after
 * inflation.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;

import com.galnetix.pkdzzfgjpxj.R;

/**
 * Views of activity_feedback.
 */
public final class FeedbackBinding {
    public final LinearLayout root;
    public final View backButton;
    public final AppCompatEditText editText;
    public final View submitButton;

    private FeedbackBinding(View view) {
        // The cast requires the layout root to be a LinearLayout and throws ClassCastException
        // otherwise.
        root = (LinearLayout) view;
        backButton = view.findViewById(R.id.back_btn);
        editText = view.findViewById(R.id.content_et);
        submitButton = view.findViewById(R.id.submit_btn);
    }

    /**
     * Inflates without a parent, so the caller attaches root through setContentView.
     */
    public static FeedbackBinding inflate(LayoutInflater inflater) {
        return new FeedbackBinding(inflater.inflate(R.layout.activity_feedback, null, false));
    }
}
