/*
 * Caches the protocol screen's close button, title and body.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnetix.pkdzzfgjpxj.R;

/**
 * View binding of activity_protocol.
 */
public final class ProtocolBinding {
    public final LinearLayout root;
    public final View closeButton;
    public final TextView titleText;
    public final TextView bodyText;

    /**
     * The constructor takes the already-cast LinearLayout root.
     */
    private ProtocolBinding(LinearLayout root) {
        this.root = root;
        closeButton = root.findViewById(R.id.close_button);
        titleText = root.findViewById(R.id.title_text);
        bodyText = root.findViewById(R.id.body_text);
    }

    /**
     * The cast throws if the layout root is not a LinearLayout.
     */
    public static ProtocolBinding inflate(LayoutInflater inflater) {
        return new ProtocolBinding((LinearLayout) inflater.inflate(R.layout.activity_protocol, null, false));
    }
}
