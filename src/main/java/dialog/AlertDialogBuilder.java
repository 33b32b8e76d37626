/*
 * Adds four renamed setters on top of app.dialog.AlertDialogBuilder: setContent forwards to
 * setMessage and setOkButton to setPositiveButton. The two setNo methods pass null text and a null
 * listener to the negative and neutral setters.
 */
package dialog;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Alert dialog builder in the content / ok-button form MainActivity uses.
 */
public final class AlertDialogBuilder extends app.dialog.AlertDialogBuilder {

    public AlertDialogBuilder(Context context) {
        super(context);
    }

    public final void setContent(CharSequence content) {
        setMessage(content);
    }

    public final void setOkButton(CharSequence text, DialogInterface.OnClickListener listener) {
        setPositiveButton(text, listener);
    }

    public final void setNoCancelButton() {
        setNegativeButton(null, null);
    }

    public final void setNoOtherButton() {
        setNeutralButton(null, null);
    }
}
