/*
 * A plain holder that AlertHelper.create reads. Each text or listener is passed to the builder as
 * it stands, null included.
 */
package app.state;

import android.content.DialogInterface;

/**
 * What an AlertHelper dialog shows.
 */
public final class DialogParams {
    public CharSequence message;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;
}
