/*
 * Forwards the cancel event of the dialog it is attached to straight to the host's
 * onDialogCancelled handler, doing nothing else.
 */
package app.orientation;

import android.content.DialogInterface;

import app.state.DialogHost;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final DialogHost host;

    public DialogCancelListener(DialogHost listener) {
        this.host = listener;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        host.onDialogCancelled();
    }
}
