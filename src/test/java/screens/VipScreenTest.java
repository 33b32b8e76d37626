package screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ItemListener;
import app.ui.VipManager;

import com.galnetix.pkdzzfgjpxj.LoginActivity;
import com.galnetix.pkdzzfgjpxj.R;
import com.galnetix.pkdzzfgjpxj.VipActivity;
import com.galnetix.pkdzzfgjpxj.protocol.ProtocolActivity;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import databinding.VipBinding;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import network.RetrofitHolder;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import testsupport.Backend;

/** The VIP screen: its one offer, the agreement, the purchase and the check on resume. */
@RunWith(RobolectricTestRunner.class)
public class VipScreenTest {
    static final String PHONE = "13912340002";

    @Test
    public void purchaseNeedsLoginThenFailsToReachWeChatAndStaysUnpaid() throws Exception {
        Backend.start();
        VipManager.prefs.edit().clear().commit();
        List<String> asked = new CopyOnWriteArrayList<>();
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            asked.add(chain.request().url().encodedPath());
            return chain.proceed(chain.request());
        }).build();
        RetrofitHolder.retrofit = new Retrofit.Builder().client(client).baseUrl("https://app-server.example/app/").addConverterFactory(GsonConverterFactory.create()).build();
        ActivityController<VipActivity> controller = Robolectric.buildActivity(VipActivity.class).setup();
        VipActivity vip = controller.get();
        VipManager.wxApi = WXAPIFactory.createWXAPI(vip, "YOUR_WECHAT_APP_ID");
        VipBinding screen = vip.getBinding();

        RecyclerView offers = screen.recyclerView;
        assertEquals(1, offers.getChildCount());
        assertEquals("永久VIP", ((TextView) offers.getChildAt(0).findViewById(R.id.duration_tv)).getText().toString());
        offers.getChildAt(0).performClick();
        assertEquals(0, ((ItemListener) offers.getAdapter()).selected);

        screen.byAuthorization.performClick();
        assertEquals(1, ScreensTest.next(vip, ProtocolActivity.class).getIntExtra("PROTOCOL_TYPE", 0));
        screen.byReadme.performClick();
        ScreensTest.next(vip, LoginActivity.class);

        VipManager.prefs.edit().putString("token", "t").putString("phone", PHONE).commit();
        screen.byReadme.performClick();
        Backend.await(() -> "无法发起微信支付，请确认已安装微信".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(List.of("/app/pay/unifiedOrder"), asked);
        assertTrue(VipManager.prefs.getBoolean("HAVE_PAY_INVOKED", false));

        controller.pause().resume();
        Backend.await(() -> asked.contains("/app/member/getVipFlag") && client.dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, VipManager.getVipFlag());
        assertFalse(((TextView) screen.byReadme).getText().toString().contains("已开通"));

        backend.BackendServer.markPaid(PHONE);
        controller.pause().resume();
        Backend.await(() -> VipManager.getVipFlag() == 1);
        assertEquals("已开通永久VIP", ((TextView) screen.byReadme).getText().toString());
    }
}
