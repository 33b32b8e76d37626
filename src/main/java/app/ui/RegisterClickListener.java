/*
 * Click handler for RegisterActivity whose action is fixed by the type given at construction.
 * Types 0 and 1 both close the activity. Any other type runs the sign-up: it hides the keyboard
 * and checks the phone, password and agreement box that the activity holds (the phone and password
 * are filled by RegisterTextWatcher). It then either shows a toast for the first failed check or
 * posts a JSON registration request through the shared Retrofit instance, with ApiCallback type 1
 * handling the reply.
 */
package app.ui;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.galnetix.pkdzzfgjpxj.RegisterActivity;

import api.ApiService;
import common.AppUtil;
import network.RetrofitHolder;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import runtime.Checks;

import org.json.JSONObject;

public final class RegisterClickListener implements View.OnClickListener {
    public final int type;
    public final RegisterActivity activity;

    public RegisterClickListener(RegisterActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    public final void onClick(View view) {
        RegisterActivity registerActivity;
        switch (this.type) {
            case 0: {
                registerActivity = activity;
                AppUtil companion = RegisterActivity.companion;
                Checks.checkParameter(registerActivity, "this$0");
                registerActivity.finish();
                return;
            }
            case 1: {
                registerActivity = activity;
                AppUtil companion = RegisterActivity.companion;
                Checks.checkParameter(registerActivity, "this$0");
                registerActivity.finish();
                return;
            }
            default:
                try {
                    registerActivity = activity;
                    AppUtil companion = RegisterActivity.companion;
                    Checks.checkParameter(registerActivity, "this$0");
                    String message;
                    // The activity must have set its input method manager before any click, or an
                    // uninitialized-property error is thrown.
                    InputMethodManager imm = registerActivity.inputMethodManager;
                    if (imm == null) {
                        Checks.throwUninitialized("imm");
                        throw null;
                    } else {
                        imm.hideSoftInputFromWindow(registerActivity.getBinding().root.getWindowToken(), 0);
                        // Checks run in a fixed order and only the first failure is reported: a
                        // malformed phone together with an empty password shows only the phone
                        // message.
                        if (!registerActivity.phonePattern.matcher(registerActivity.phone).matches()) {
                            message = "请输入正确的手机号码";
                        } else if (registerActivity.password.length() == 0) {
                            message = "请输入登录密码";
                        } else if (!registerActivity.getBinding().agreementBox.isChecked()) {
                            message = "请同意用户协议与隐私政策";
                        } else {
                            JSONObject json = new JSONObject();
                            json.put("appCode", "YOUR_APP_CODE");
                            json.put("phone", registerActivity.phone);
                            json.put("password", registerActivity.password);
                            json.put("platform", "huawei");
                            // The body is the JSON text of the four fields, sent as
                            // application/json.
                            RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
                            Retrofit retrofit = RetrofitHolder.retrofit;
                            // RetrofitHolder.retrofit must be initialized before sign-up; a null
                            // value throws instead of sending.
                            if (retrofit == null) {
                                Checks.throwUninitialized("retrofit");
                                throw null;
                            } else {
                                ((ApiService) retrofit.create(ApiService.class)).register("https://api.backend.example/app/member/registerMember", body).enqueue(new ApiCallback(1, registerActivity));
                                // Returns right after enqueue; the request runs asynchronously and
                                // no toast is shown on this path.
                                return;
                            }
                        }

                        Toast.makeText(registerActivity, message, 0).show();
                        return;
                    }
                } catch (Throwable throwable) {
                    // Checked exceptions such as a JSONException from put pass out through rethrow
                    // without being wrapped.
                    throw rethrow(throwable);
                }
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
