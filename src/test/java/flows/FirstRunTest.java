/*
 * Covers the app's first start: the launcher's privacy dialog, the agreement and policy pages its
 * links open, refusing, and accepting all the way to a login request. Preferences are cleared
 * before each test, so consent is not yet given and the launcher shows the dialog. Each later
 * screen is built from the intent the screen before it started, found through ScreensTest.next.
 * The login request goes to Backend, and the test waits until the backend's answer shows as a
 * toast.
 */
package flows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static screens.ScreensTest.next;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import app.ui.VipManager;
import app.ui2.PrivacyDialog;

import com.galnetix.pkdzzfgjpxj.LauncherActivity;
import com.galnetix.pkdzzfgjpxj.LoginActivity;
import com.galnetix.pkdzzfgjpxj.MainActivity;
import com.galnetix.pkdzzfgjpxj.R;
import com.galnetix.pkdzzfgjpxj.protocol.MeActivity;
import com.galnetix.pkdzzfgjpxj.protocol.ProtocolActivity;

import java.time.Duration;

import network.RetrofitHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.Backend;

/** The first start: the privacy dialog, its links, refusing and accepting. */
@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {

    @Before
    public void freshInstall() {
        // This also removes have_protocol_accepted, so the launcher treats the start as a fresh
        // install.
        VipManager.prefs.edit().clear().commit();
    }

    private static ProtocolActivity open(Intent intent) {
        // The page is built from whatever intent was started; the check after it confirms that the
        // intent was meant for ProtocolActivity.
        ProtocolActivity page = Robolectric.buildActivity(ProtocolActivity.class, intent).setup().get();
        assertEquals(ProtocolActivity.class.getName(), intent.getComponent().getClassName());
        return page;
    }

    @Test
    public void privacyDialogLinksAndRefuse() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The launcher shows the dialog during setup, so it is already the latest dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog && dialog.isShowing());
        TextView content = dialog.findViewById(R.id.content_tv);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // links[0] must cover the agreement title; links[1] opens the policy page below.
        assertEquals("《用户协议》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());

        links[0].onClick(content);
        ProtocolActivity agreement = open(shadowOf(launcher).getNextStartedActivity());
        // Each link opens ProtocolActivity with its own title.
        assertEquals("用户协议", agreement.getBinding().titleText.getText().toString());
        links[1].onClick(content);
        ProtocolActivity policy = open(shadowOf(launcher).getNextStartedActivity());
        assertEquals("隐私政策", policy.getBinding().titleText.getText().toString());
        assertEquals(ProtocolActivity.agreementText.toString(), policy.getBinding().bodyText.getText().toString());
        policy.getBinding().closeButton.performClick();
        assertTrue(policy.isFinishing());

        // Refusing finishes the launcher without storing consent.
        dialog.findViewById(R.id.refuse_btn).performClick();
        assertTrue(launcher.isFinishing());
        assertFalse(VipManager.prefs.getBoolean("have_protocol_accepted", false));
    }

    /** A fresh install: accepting goes on through the splash to main, and a login works at once. */
    @Test
    public void acceptShowsTheSplashThenMainAndLoginReachesTheBackend() throws Exception {
        // The login at the end needs Backend running to get an answer.
        Backend.start();
        // A new process: nothing set up yet.
        RetrofitHolder.retrofit = null;
        VipManager.wxApi = null;
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Accepting stores consent, closes the dialog and creates VipManager.wxApi, which was null
        // just before.
        dialog.findViewById(R.id.accept_btn).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(VipManager.prefs.getBoolean("have_protocol_accepted", false));
        assertNotNull(VipManager.wxApi);
        shadowOf(Looper.getMainLooper()).idle();
        // The splash puts one view in its container and starts nothing yet; the main screen is
        // started after 3 s of looper time.
        assertEquals(1, launcher.lazyBinding.getValue().container.getChildCount());
        assertNull(shadowOf(launcher).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        // Each screen is built from the intent the previous one started.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next(launcher, MainActivity.class)).setup().get();
        main.getBinding().navigation.performClick();
        MeActivity me = Robolectric.buildActivity(MeActivity.class, next(main, MeActivity.class)).setup().get();
        me.getBinding().loginRow.performClick();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next(me, LoginActivity.class)).setup().get();
        login.getBinding().phoneEdit.setText("13912340099");
        login.getBinding().passwordEdit.setText("secret");
        // Without the agreement box checked the request is not the one under test; with it, the
        // user-does-not-exist toast shows that the request reached Backend and its answer came
        // back.
        login.getBinding().agreeCheckBox.setChecked(true);
        login.getBinding().loginButton.performClick();
        Backend.await(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));

        // Clears recorded dialogs, then launches again: with consent stored, no privacy dialog
        // appears.
        ShadowDialog.reset();
        Robolectric.buildActivity(LauncherActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
