/*
 * Drives registration and login end to end through the activities' forms against a backend started
 * in setUp. It checks the toasts and stored preferences each step leaves. setUp clears the
 * preferences except for the accepted-protocol flag, then runs the launcher so the app's
 * networking exists before any form submits. fillIn is shared by both screens: it walks the three
 * input checks in order and then submits a complete form, leaving the caller to wait for the
 * reply.
 */
package screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import app.ui.VipManager;

import com.galnetix.pkdzzfgjpxj.LauncherActivity;
import com.galnetix.pkdzzfgjpxj.LoginActivity;
import com.galnetix.pkdzzfgjpxj.RegisterActivity;

import databinding.LoginBinding;
import databinding.RegisterBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.Backend;

/** Register and login against the backend stand-in, with their input checks. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * The same number is used to register and to log in, and it is checked against the stored
     * phone at the end.
     */
    static final String PHONE = "13912340001";

    @Before
    public void setUp() throws Exception {
        Backend.start();
        // commit writes synchronously, so the cleared preferences are in place before the launcher
        // reads them.
        VipManager.prefs.edit().clear().putBoolean("have_protocol_accepted", true).commit();
        // The app sets up its networking at the launcher, as on every start.
        Robolectric.buildActivity(LauncherActivity.class).setup();
    }

    /** Each check stops the submit with its toast, in order; then everything is filled in. */
    static void fillIn(EditText phone, EditText password, CheckBox agreement, View submit, String secret) {
        // Seven digits fail the phone check. The full number then fails on the empty password, and
        // with a password it fails on the unticked agreement, each toast read back in turn.
        phone.setText("1391234");
        submit.performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        phone.setText(PHONE);
        submit.performClick();
        assertEquals("请输入登录密码", ShadowToast.getTextOfLatestToast());
        password.setText(secret);
        submit.performClick();
        assertEquals("请同意用户协议与隐私政策", ShadowToast.getTextOfLatestToast());
        agreement.setChecked(true);
        // Clearing toasts before the valid submit means later toast checks see only what follows
        // it.
        ShadowToast.reset();
        submit.performClick();
    }

    @Test
    public void newMemberRegistersThenLogsInOnlyWithItsPassword() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        RegisterBinding form = register.getBinding();
        fillIn(form.phoneEdit, form.passwordEdit, form.agreementBox, form.registerButton, "secret1");
        // Success shows as the activity finishing. The test waits on the main looper because
        // replies are delivered there.
        Backend.await(register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginBinding loginForm = login.getBinding();
        fillIn(loginForm.phoneEdit, loginForm.passwordEdit, loginForm.agreeCheckBox, loginForm.loginButton, "wrong");
        Backend.await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // getString falls back to the empty default, so an empty result means the failed login
        // stored no token.
        assertEquals("", VipManager.prefs.getString("token", ""));

        // Only the password changes; phone and agreement stay as fillIn left them, so one click
        // resubmits the whole form.
        loginForm.passwordEdit.setText("secret1");
        loginForm.loginButton.performClick();
        Backend.await(login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertFalse(VipManager.prefs.getString("token", "").isEmpty());
        assertEquals(PHONE, VipManager.prefs.getString("phone", ""));
    }
}
