/*
 * Popup window that inflates a tip layout, checks that its content and title text views exist, and
 * keeps them in a ViewStateHolder whose root becomes the popup content. The binding field gives
 * access to the root and both text views, and a missing view makes the constructor throw with that
 * view's id name.
 */
package app.ui2;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galnetix.pkdzzfgjpxj.R;

import runtime.Checks;
import app.state.ViewStateHolder;
import androidx.viewbinding.ViewBindings;

public final class TipPopup extends PopupWindow {

    public final ViewStateHolder binding;

    public TipPopup(Context context) {
        super(context);
        Checks.checkParameter(context, "context");
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_tip, null, false);
        int i = R.id.content_tv;
        TextView contentText = (TextView) ViewBindings.findChildViewById(view, R.id.content_tv);
        if (contentText != null) {
            i = R.id.title_tv;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.title_tv);
            if (titleText != null) {
                this.binding = new ViewStateHolder((LinearLayout) view, contentText, titleText, 7);
                ((LinearLayout) binding.value).setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                setContentView((LinearLayout) binding.value);
                // A ColorDrawable with color 0 is fully transparent, so only the inflated layout
                // is visible.
                setBackgroundDrawable(new ColorDrawable(0));
                return;
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
