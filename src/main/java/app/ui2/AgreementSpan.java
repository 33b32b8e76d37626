package app.ui2;

import android.content.Context;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import com.galnetix.pkdzzfgjpxj.protocol.ProtocolActivity;

import app.checks.NullChecks;
import app.nav.AppNavigator;

/**
 * Clickable span for the agreement links; type 0 opens the protocol screen with argument 2 and
 * every other type opens it with argument 1.
 */
public final class AgreementSpan extends ClickableSpan{

    public final int type;
    public final Context context;
    public AgreementSpan(Context context,int type) {
        this.type=type;
        this.context= context;
    }

    @Override
    public final void onClick(View widget) {
        switch (type){
            case 0:
                NullChecks.checkNotNull(widget, "widget");
                Spanned spanned = ProtocolActivity.protocolText;
                AppNavigator.openProtocol(context, 2);
                break;
            default:
                NullChecks.checkNotNull(widget, "widget");
                Spanned spanned2 = ProtocolActivity.protocolText;
                AppNavigator.openProtocol(context,1);
        }
    }
}
