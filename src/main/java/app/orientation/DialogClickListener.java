/*
 * Handles clicks in a dialog with image, save and dismiss views; each of those three closes the
 * dialog after its own action, while clicks on any other view leave the dialog open.
 */
package app.orientation;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.effect.EffectController;
import app.effect.MagicEffects;
import app.state.DialogHost;

public final class DialogClickListener implements View.OnClickListener {
    public final ImageView imageView;
    public final Dialog dialog;
    public final TextView saveButton;
    public final DialogHost host;
    public final TextView dismissButton;

    public DialogClickListener(ImageView iv, Dialog dialog, TextView saveTxt, DialogHost listener, TextView dismiss) {
        this.imageView = iv;
        this.dialog = dialog;
        this.saveButton = saveTxt;
        this.host = listener;
        this.dismissButton = dismiss;
    }

    @Override
    public final void onClick(View clickView) {
        // The image view needs no action before dismissal; save confirms through the host's
        // controller, which must be an EffectController for the cast, then applies the shared
        // MagicEffects instance.
        if (clickView != imageView) {
            if (clickView == saveButton) {

                ((EffectController)host.controller).confirm();

                MagicEffects.getInstance().apply();
            } else {
                if(clickView!=dismissButton) {
                    return;
                }

                host.onDialogCancelled();
            }
        }

        dialog.dismiss();
    }
}
