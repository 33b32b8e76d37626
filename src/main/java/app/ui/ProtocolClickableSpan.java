/*
 * Clickable span in RegisterActivity's agreement text that opens the protocol screen through
 * AppUtil.openProtocol. The type fixed at construction picks the document: type 0 passes 2 and any
 * other type passes 1. Both branches first require a non-null widget.
 */
package app.ui;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import com.galnetix.pkdzzfgjpxj.RegisterActivity;
import com.galnetix.pkdzzfgjpxj.protocol.ProtocolActivity;

import common.AppUtil;
import runtime.Checks;

public final class ProtocolClickableSpan extends ClickableSpan {
    public final int type;
    public final RegisterActivity activity;

    public ProtocolClickableSpan(RegisterActivity activity, int type) {
        super();
        this.type = type;
        this.activity = activity;
    }

    public final void onClick(View widget) {
        switch (this.type) {
            case 0:
                Checks.checkParameter(widget, "widget");
                Spanned agreement = ProtocolActivity.agreementText;
                AppUtil.openProtocol(activity, 2);
                return;
            default:
                Checks.checkParameter(widget, "widget");
                Spanned text = ProtocolActivity.agreementText;
                AppUtil.openProtocol(activity, 1);
                return;
        }
    }
}
