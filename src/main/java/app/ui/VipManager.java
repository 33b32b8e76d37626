/*
 * Keeps the VIP state in a shared preferences file opened once when the class loads, and decides
 * when a network check is needed. checkVip answers 1 at once when the stored flag is 1, calls
 * requestVipFlag only after a payment has been started, and otherwise answers 0. markVip stores
 * the flag, so later checks stay local.
 */
package app.ui;

import android.content.SharedPreferences;
import android.provider.Settings;

import com.galnetix.pkdzzfgjpxj.App;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import api.ApiService;
import common.AppUtil;
import network.RetrofitHolder;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import runtime.Checks;

import org.json.JSONObject;

public abstract class VipManager {
    public static final SharedPreferences prefs;

    /**
     * The WeChat API, registered by LauncherActivity; payments are sent through it.
     */
    public static IWXAPI wxApi;

    static {
        // The preferences are opened in the static initializer, so AppUtil.getContext must return
        // a context before this class is first used.
        App app = App.instance;
        prefs = AppUtil.getContext().getSharedPreferences("RetroCameraSP", 0);
    }

    public static int getVipFlag() {
        return prefs.getInt("vip_flag", 0);
    }

    public static void requestVipFlag(final VipFlagCallback callback) {
        try {
            App app = App.instance;
            // The device id and the saved phone (an empty string if none is saved) identify the
            // member to the server.
            String androidID = Settings.System.getString(AppUtil.getContext().getContentResolver(), "android_id");
            String message = "androidID: " + androidID;
            System.out.println(message);
            JSONObject json = new JSONObject();
            json.put("appCode", "YOUR_APP_CODE");
            json.put("platform", "huawei");
            json.put("phone", prefs.getString("phone", ""));
            json.put("deviceId", androidID);

            RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
            Retrofit retrofit = RetrofitHolder.retrofit;
            if (retrofit == null) {
                Checks.throwUninitialized("retrofit");
                throw null;
            }

            String url = "https://api.backend.example/app/member/getVipFlag";
            ((ApiService) retrofit.create(ApiService.class)).getVipFlag(url, body).enqueue(new ApiCallback(2, callback));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static void checkVip(final VipFlagCallback callback) {
        Integer result;
        if (getVipFlag() == 1) {
            result = 1;
        } else if (prefs.getBoolean("HAVE_PAY_INVOKED", false)) {
            requestVipFlag(callback);
            return;
        } else {
            result = 0;
        }
        callback.onResult(result);
    }

    /**
     * apply writes to disk asynchronously, but the in-memory preferences give the new flag to
     * getVipFlag at once.
     */
    public static void markVip() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("vip_flag", 1);
        editor.apply();
    }

    public static void saveString(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
