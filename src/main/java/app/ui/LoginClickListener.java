/*
 * One click listener for the login screen, with the action code choosing the behaviour: 0 closes
 * the activity, 1 opens registration, and any other code submits the login. Submitting reads the
 * phone, the password and the agreement checkbox from LoginActivity and stops at the first failing
 * check with a short toast. If every check passes, it posts a JSON body through the shared
 * Retrofit instance, and the reply goes to ApiCallback with code 0.
 */
package app.ui;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import api.ApiService;

import com.galnetix.pkdzzfgjpxj.LoginActivity;
import com.galnetix.pkdzzfgjpxj.RegisterActivity;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import network.RetrofitHolder;

import org.json.JSONObject;

import retrofit2.Retrofit;

import runtime.Checks;

public final class LoginClickListener implements View.OnClickListener {
    public final int action;
    public final LoginActivity activity;

    public LoginClickListener(LoginActivity loginActivity, int action) {
        this.action = action;
        this.activity = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        try {
            int action = this.action;
            LoginActivity loginActivity = this.activity;
            switch (action) {
                case 0:
                    loginActivity.finish();
                    return;
                case 1:
                    RegisterActivity.companion.start(loginActivity);
                    return;
                default:
                    InputMethodManager inputMethodManager = loginActivity.imm;
                    if (inputMethodManager == null) {
                        Checks.throwUninitialized("imm");
                        throw null;
                    }
                    // The keyboard is hidden first, on every submit, whether or not validation
                    // then passes.
                    inputMethodManager.hideSoftInputFromWindow(loginActivity.getBinding().inputView.getWindowToken(), 0);
                    // Checks run in this order and each failure returns at once, so a bad phone
                    // number is reported even when the password is also empty. A toast duration of
                    // 0 is Toast.LENGTH_SHORT.
                    if (!loginActivity.phonePattern.matcher(loginActivity.phone).matches()) {
                        Toast.makeText(loginActivity, "请输入正确的手机号码", 0).show();
                        return;
                    }
                    if (loginActivity.password.length() == 0) {
                        Toast.makeText(loginActivity, "请输入登录密码", 0).show();
                        return;
                    }
                    if (!loginActivity.getBinding().agreeCheckBox.isChecked()) {
                        Toast.makeText(loginActivity, "请同意用户协议与隐私政策", 0).show();
                        return;
                    }
                    // JSONObject.put can throw the checked JSONException; the surrounding catch
                    // rethrows it unchanged, so onClick keeps the listener's signature.
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("appCode", "YOUR_APP_CODE");
                    jSONObject.put("phone", loginActivity.phone);
                    jSONObject.put("password", loginActivity.password);
                    jSONObject.put("platform", "huawei");
                    RequestBody body = RequestBody.create(MediaType.parse("application/json"), jSONObject.toString());
                    Retrofit apiClient = RetrofitHolder.retrofit;
                    // Retrofit must be set up before any click. Otherwise Checks reports the
                    // uninitialized retrofit, and if that call returns, throw null ends the
                    // branch.
                    if (apiClient != null) {
                        ((ApiService) apiClient.create(ApiService.class)).login("https://www.api-server.example/app/member/login", body).enqueue(new ApiCallback(0, loginActivity));
                        return;
                    } else {
                        Checks.throwUninitialized("retrofit");
                        throw null;
                    }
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
