package flows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import app.ui.VipManager;
import app.ui2.PrivacyDialog;

import com.galnetix.pkdzzfgjpxj.LauncherActivity;
import com.galnetix.pkdzzfgjpxj.MainActivity;
import com.galnetix.pkdzzfgjpxj.R;
import com.galnetix.pkdzzfgjpxj.protocol.ProtocolActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The first start: the privacy dialog, its links, refusing and accepting. */
@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {

    @Before
    public void freshInstall() {
        VipManager.prefs.edit().clear().commit();
    }

    private static ProtocolActivity open(Intent intent) {
        ProtocolActivity page = Robolectric.buildActivity(ProtocolActivity.class, intent).setup().get();
        assertEquals(ProtocolActivity.class.getName(), intent.getComponent().getClassName());
        return page;
    }

    @Test
    public void privacyDialogLinksAndRefuse() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog && dialog.isShowing());
        TextView content = dialog.findViewById(R.id.content_tv);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals("《用户协议》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());

        links[0].onClick(content);
        ProtocolActivity agreement = open(shadowOf(launcher).getNextStartedActivity());
        assertEquals("用户协议", agreement.getBinding().titleText.getText().toString());
        links[1].onClick(content);
        ProtocolActivity policy = open(shadowOf(launcher).getNextStartedActivity());
        assertEquals("隐私政策", policy.getBinding().titleText.getText().toString());
        assertEquals(ProtocolActivity.agreementText.toString(), policy.getBinding().bodyText.getText().toString());
        policy.getBinding().closeButton.performClick();
        assertTrue(policy.isFinishing());

        dialog.findViewById(R.id.refuse_btn).performClick();
        assertTrue(launcher.isFinishing());
        assertFalse(VipManager.prefs.getBoolean("have_protocol_accepted", false));
    }

    @Test
    public void acceptStoresConsentAndSecondStartSkipsTheDialog() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.accept_btn).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(VipManager.prefs.getBoolean("have_protocol_accepted", false));
        assertEquals(MainActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());

        ShadowDialog.reset();
        Robolectric.buildActivity(LauncherActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
