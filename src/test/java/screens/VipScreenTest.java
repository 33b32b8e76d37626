/*
 * Walks the VIP screen against a running backend: its single offer, the agreement link, a purchase
 * attempt, and the membership check made on resume. The launcher runs first so the Retrofit client
 * exists. asked rebuilds the list of request paths from log entries under the Http tag, which lets
 * the test check which endpoints were called and in what order. The purchase stops before paying
 * because no payment app can be launched. Each resume then rechecks the flag, which turns on once
 * the backend marks the phone as paid.
 */
package screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ItemAdapter;
import app.ui.VipManager;

import com.galnetix.pkdzzfgjpxj.LauncherActivity;
import com.galnetix.pkdzzfgjpxj.LoginActivity;
import com.galnetix.pkdzzfgjpxj.R;
import com.galnetix.pkdzzfgjpxj.VipActivity;
import com.galnetix.pkdzzfgjpxj.protocol.ProtocolActivity;

import databinding.VipBinding;

import java.util.List;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import network.RetrofitHolder;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import testsupport.Backend;

/** The VIP screen: its one offer, the agreement, the purchase and the check on resume. */
@RunWith(RobolectricTestRunner.class)
public class VipScreenTest {
    static final String PHONE = "13912340002";

    @Test
    public void purchaseNeedsLoginThenFailsToReachWeChatAndStaysUnpaid() throws Exception {
        Backend.start();
        VipManager.prefs.edit().clear().putBoolean("have_protocol_accepted", true).commit();
        // The launcher sets up the app's client, which logs each call, and the WeChat API.
        Robolectric.buildActivity(LauncherActivity.class).setup();
        // The client behind Retrofit is read so the test can wait until no calls are still
        // running.
        OkHttpClient client = (OkHttpClient) RetrofitHolder.retrofit.callFactory();
        // Takes each log message's second space-separated field as the URL and keeps only its
        // encoded path.
        Supplier<List<String>> asked = () -> ShadowLog.getLogsForTag("Http").stream().map(log -> HttpUrl.get(log.msg.split(" ")[1]).encodedPath()).collect(Collectors.toList());
        ActivityController<VipActivity> controller = Robolectric.buildActivity(VipActivity.class).setup();
        VipActivity vip = controller.get();
        VipBinding screen = vip.getBinding();

        RecyclerView offers = screen.recyclerView;
        assertEquals(1, offers.getChildCount());
        assertEquals("永久VIP", ((TextView) offers.getChildAt(0).findViewById(R.id.duration_tv)).getText().toString());
        offers.getChildAt(0).performClick();
        // Clicking the only offer selects position 0 in the adapter.
        assertEquals(0, ((ItemAdapter) offers.getAdapter()).selected);

        screen.byAuthorization.performClick();
        assertEquals(1, ScreensTest.next(vip, ProtocolActivity.class).getIntExtra("PROTOCOL_TYPE", 0));
        screen.byReadme.performClick();
        // Without a stored token, the purchase button opens login instead of placing an order.
        ScreensTest.next(vip, LoginActivity.class);

        VipManager.prefs.edit().putString("token", "t").putString("phone", PHONE).commit();
        screen.byReadme.performClick();
        Backend.await(() -> "无法发起微信支付，请确认已安装微信".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one request, the order, is made before the payment launch fails, and the
        // pay-invoked flag is set regardless.
        assertEquals(List.of("/app/pay/unifiedOrder"), asked.get());
        assertTrue(VipManager.prefs.getBoolean("HAVE_PAY_INVOKED", false));

        controller.pause().resume();
        // The resume triggers the flag check. Waiting until no calls run and then idling the
        // looper lets the reply be applied before the flag is read.
        Backend.await(() -> asked.get().contains("/app/member/getVipFlag") && client.dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, VipManager.getVipFlag());
        assertFalse(((TextView) screen.byReadme).getText().toString().contains("已开通"));

        // After the backend marks this phone as paid, the next resume stores flag 1 and the button
        // shows the opened text.
        backend.BackendServer.markPaid(PHONE);
        controller.pause().resume();
        Backend.await(() -> VipManager.getVipFlag() == 1);
        assertEquals("已开通永久VIP", ((TextView) screen.byReadme).getText().toString());
    }
}
