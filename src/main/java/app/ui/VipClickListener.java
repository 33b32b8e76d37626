/*
 * Click listener for the VIP screen, with the action code choosing the behaviour: 0 closes the
 * activity, 1 opens protocol page 1 through AppUtil, and any other code starts a purchase. A
 * purchase needs a stored login token; without one, the user is sent to LoginActivity. With a
 * token, a unified-order request is built from the stored phone, the device id and a new order
 * number. It is posted through the shared Retrofit instance, and the reply goes to ApiCallback
 * with code 3.
 */
package app.ui;

import android.content.SharedPreferences;
import android.provider.Settings;
import android.view.View;

import api.ApiService;

import com.galnetix.pkdzzfgjpxj.LoginActivity;
import com.galnetix.pkdzzfgjpxj.VipActivity;

import common.AppUtil;

import java.util.UUID;

import network.RetrofitHolder;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Retrofit;

import runtime.Checks;

public final class VipClickListener implements View.OnClickListener {
    public final int action;
    public final VipActivity activity;

    public VipClickListener(VipActivity vipActivity, int action) {
        this.action = action;
        this.activity = vipActivity;
    }

    @Override
    public final void onClick(View view) {
        try {
            int action = this.action;
            VipActivity vipActivity = this.activity;
            switch (action) {
                case 0:
                    vipActivity.finish();
                    return;
                case 1:
                    AppUtil.openProtocol(vipActivity, 1);
                    return;
                default:
                    SharedPreferences sharedPreferences = VipManager.prefs;
                    // A missing token reads back as the empty default, which fails this test and
                    // falls through to the login screen.
                    if (!Checks.areEqual(sharedPreferences.getString("token", ""), "")) {
                        // The multiplication happens before truncation: 10 * 8.8f rounds to 88.0f,
                        // (int) gives 88, and the total sent in the request is 880.
                        int price = (int) (10 * 8.8f) * 10;
                        System.out.println("price: " + price);
                        // Order number: 20 characters derived from a random UUID, then the epoch seconds
                        String valueOf = String.valueOf(UUID.randomUUID());
                        StringBuilder sb = new StringBuilder();
                        // Removing the four hyphens leaves 32 hex digits, of which the first 20
                        // are kept. The result is twenty hex digits, a hyphen, then the seconds
                        // count.
                        String stripped = valueOf.replace("-", "");
                        String substring = stripped.substring(0, 20);
                        sb.append(substring);
                        sb.append('-');
                        sb.append(System.currentTimeMillis() / 1000);
                        String sb2 = sb.toString();
                        System.out.println("orderNo: " + sb2);
                        // Reads the ANDROID_ID setting through the activity's content resolver;
                        // the value is sent as deviceId.
                        String string = Settings.System.getString(vipActivity.getContentResolver(), "android_id");
                        System.out.println("androidID: " + string);
                        JSONObject jSONObject = new JSONObject();
                        jSONObject.put("appCode", "YOUR_APP_CODE");
                        jSONObject.put("platform", "huawei");
                        jSONObject.put("productTimeType", 3);
                        jSONObject.put("outTradeNo", sb2);
                        jSONObject.put("description", "永久VIP");
                        jSONObject.put("clientIp", "1234");
                        jSONObject.put("phone", sharedPreferences.getString("phone", ""));
                        jSONObject.put("deviceId", string);
                        jSONObject.put("total", price);
                        // JSONObject.put can throw the checked JSONException; the outer catch
                        // rethrows such errors as they are.
                        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jSONObject.toString());
                        Retrofit apiClient = RetrofitHolder.retrofit;
                        if (apiClient == null) {
                            Checks.throwUninitialized("retrofit");
                            throw null;
                        }
                        ((ApiService) apiClient.create(ApiService.class)).unifiedOrder("https://www.api-server.example/app/pay/unifiedOrder", body).enqueue(new ApiCallback(3, vipActivity));
                        return;
                    }
                    LoginActivity.companion.start(vipActivity);
                    return;
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
