package app.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * The app's alert dialog builder.
 */
public class AlertDialogBuilder extends AlertDialog.Builder {

    public AlertDialogBuilder(Context context) {
        super(context);
    }

    /**
     * Adds a "取消" button that only closes the dialog.
     */
    public final AlertDialogBuilder addNegativeButton() {
        setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        // Returns this subclass so a chain can keep calling its own methods.
        return this;
    }
}
