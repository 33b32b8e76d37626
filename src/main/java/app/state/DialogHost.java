/*
 * Builds a titleless dialog from dialog_confirm_edit and sends the clicks on its close, save and
 * dismiss views to one shared DialogClickListener. A platform cancel, such as a back press, goes
 * to a DialogCancelListener made with this dialog. onDialogCancelled hands the cancel to the
 * controller.
 */
package app.state;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import app.effect.EffectController;
import app.orientation.DialogCancelListener;
import app.orientation.DialogClickListener;

import com.galnetix.pkdzzfgjpxj.R;

/**
 * Asks whether the open edit panel's change is kept: save keeps it, dismiss or cancel drops it,
 * the close square leaves the panel open.
 */
public final class DialogHost extends Dialog {
    public final EffectController controller;

    public DialogHost(Context context, EffectController controller) {
        super(context);
        this.controller = controller;
        // requestWindowFeature has to come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirm_edit);
        ImageView close = findViewById(R.id.confirm_edit_close);
        TextView save = findViewById(R.id.confirm_edit_save);
        TextView dismiss = findViewById(R.id.confirm_edit_dismiss);
        // One listener gets all three views and this dialog, so a single instance serves every
        // click.
        DialogClickListener listener = new DialogClickListener(close, this, save, this, dismiss);
        close.setOnClickListener(listener);
        save.setOnClickListener(listener);
        dismiss.setOnClickListener(listener);
        setOnCancelListener(new DialogCancelListener(this));
    }

    /**
     * Hands the drop to the controller, which reverts the panel and closes it.
     */
    public void onDialogCancelled() {
        controller.cancel();
    }
}
