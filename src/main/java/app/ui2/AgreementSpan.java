/*
 * Clickable text span whose type decides which protocol code is passed to AppUtil.openProtocol:
 * type 0 opens code 2, and any other type opens code 1.
 */
package app.ui2;

import android.content.Context;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import com.galnetix.pkdzzfgjpxj.protocol.ProtocolActivity;

import common.AppUtil;
import runtime.Checks;

public final class AgreementSpan extends ClickableSpan{

    public final int type;
    public final Context context;
    public AgreementSpan(Context context,int type) {
        this.type=type;
        this.context= context;
    }

    @Override
    public final void onClick(View widget) {
        // PrivacyDialog builds its privacy-policy span with type 0 and its user-agreement span
        // with type 1, so the two links open different codes.
        switch (type){
            case 0:
                Checks.checkParameter(widget, "widget");
                AppUtil.openProtocol(context, 2);
                break;
            default:
                Checks.checkParameter(widget, "widget");
                AppUtil.openProtocol(context,1);
        }
    }
}
