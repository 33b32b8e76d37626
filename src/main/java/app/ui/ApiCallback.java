package app.ui;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import com.galnetix.pkdzzfgjpxj.LoginActivity;
import com.galnetix.pkdzzfgjpxj.RegisterActivity;
import com.galnetix.pkdzzfgjpxj.VipActivity;
import com.galnetix.pkdzzfgjpxj.api.ApiResponse;
import com.galnetix.pkdzzfgjpxj.bean.OrderBean;
import com.galnetix.pkdzzfgjpxj.bean.UserBean;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answers of the backend calls and of the VIP check; kind 0 login (or, with VipActivity, the VIP
 * check of that screen), 1 register, 2 the VIP flag request, 3 the VIP order.
 */
public final class ApiCallback<T> implements Callback<ApiResponse<T>>, VipFlagCallback {
    /**
     * The code the backend gives a success; refusals carry another code and a msg.
     */
    public static final int SUCCESS = 200;

    /**
     * Any kind other than 0, 1 or 2 takes the order branch in onResponse.
     */
    public final int kind;
    public final Object owner;

    public ApiCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onResponse(Call<ApiResponse<T>> call, Response<ApiResponse<T>> response) {
        ApiResponse<T> body = response.body();
        // A missing body and a non-200 code both go to onFailure, so kind 2 still reports 0.
        if (body == null || body.getCode() != SUCCESS) {
            // With no body the message gives the HTTP status, e.g. "请求失败：500".
            onFailure(call, new IllegalStateException(body == null ? "请求失败：" + response.code() : body.getMsg()));
            return;
        }
        switch (kind) {
            case 0: {
                LoginActivity activity = (LoginActivity) owner;
                // The token is saved before the screen closes; null data throws here.
                VipManager.saveString("token", ((UserBean) body.getData()).getToken());
                VipManager.saveString("phone", activity.phone);
                Toast.makeText(activity, "登录成功", Toast.LENGTH_SHORT).show();
                activity.finish();
                return;
            }
            case 1: {
                RegisterActivity activity = (RegisterActivity) owner;
                Toast.makeText(activity, "注册成功", Toast.LENGTH_SHORT).show();
                activity.finish();
                return;
            }
            case 2: {
                Integer flag = (Integer) body.getData();
                // Null or any value other than 1 leaves the VIP mark as it was; it is never
                // cleared here.
                if (flag != null && flag == 1) {
                    VipManager.markVip();
                }
                ((VipFlagCallback) owner).onResult(flag);
                return;
            }
            default: {
                VipActivity activity = (VipActivity) owner;
                PayReq request = new PayReq();
                request.appId = "YOUR_WECHAT_APP_ID";
                request.partnerId = "YOUR_PARTNER_ID";
                request.prepayId = ((OrderBean) body.getData()).getPrepayId();
                request.packageValue = "Sign=WXPay";
                // A fresh 32-character nonce per request: the 36-character UUID without its four
                // hyphens.
                request.nonceStr = UUID.randomUUID().toString().replace("-", "");
                // Seconds, not millis: 12345678 ms becomes "12345".
                request.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
                // Recorded before the result is known, so the next resume asks the backend.
                VipManager.prefs.edit().putBoolean("HAVE_PAY_INVOKED", true).apply();
                // false means the request was not handed off; the flag set above stays set.
                if (!VipManager.wxApi.sendReq(request)) {
                    Toast.makeText(activity, "无法发起微信支付，请确认已安装微信", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * The VIP flag request passes 0 on; the other calls show the reason.
     */
    @Override
    public void onFailure(Call<ApiResponse<T>> call, Throwable error) {
        // Any failure reports 0, so the caller sees not-VIP instead of an error.
        if (kind == 2) {
            ((VipFlagCallback) owner).onResult(0);
            return;
        }
        // The owner must be a Context for kinds 0, 1 and 3.
        Toast.makeText((Context) owner, error.getMessage(), Toast.LENGTH_SHORT).show();
    }

    /**
     * The VIP screen's check: with a flag of 1 the buy button says so and takes no more clicks.
     */
    @Override
    public void onResult(Integer result) {
        // Null or any other value leaves the button unchanged.
        if (result != null && result == 1) {
            TextView buyButton = (TextView) ((VipActivity) owner).getBinding().byReadme;
            buyButton.setText("已开通永久VIP");
            // Disabling stops further clicks from starting another order.
            buyButton.setEnabled(false);
        }
    }
}
