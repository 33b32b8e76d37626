/*
 * Copies the five DialogParams fields into a standard AlertDialog builder. Params must be filled
 * before create, and create must run before show, since show uses the dialog that create stored.
 */
package app.state;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Builds an alert dialog from its params, then shows it.
 */
public final class AlertHelper {
    public final Context context;
    public final DialogParams params = new DialogParams();
    public AlertDialog dialog;

    public AlertHelper(Context context) {
        this.context = context;
    }

    public final AlertDialog create() {
        // Params are read at this moment, so setting a params field later does not reach this
        // dialog.
        dialog = new AlertDialog.Builder(context)
                .setMessage(params.message)
                .setPositiveButton(params.positiveText, params.positiveListener)
                .setNegativeButton(params.negativeText, params.negativeListener)
                .create();
        return dialog;
    }

    public final void show() {
        dialog.show();
    }
}
