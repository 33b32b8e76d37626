/*
 * Modal dialog that inflates a layout, requires three child views, wires the refuse and accept
 * buttons, and fills the text with a notice in which two bracketed titles link to the user
 * agreement and the privacy policy. The constructor either finishes with everything wired or
 * throws, naming the first view that is missing.
 */
package app.ui2;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnetix.pkdzzfgjpxj.R;

import runtime.Checks;
import app.ui.ClickHandler;
import app.ui.NavigationClickListener;
import androidx.viewbinding.ViewBindings;

public final class PrivacyDialog extends Dialog {

    public static final int DEFAULT_TYPE = 0;

    public PrivacyDialog(Context context) {
        super(context, 0);
        Checks.checkParameter(context, "context");
        View view = getLayoutInflater().inflate(R.layout.dialog_protocol, null, false);
        // i always holds the id being looked up next, so if content_tv is absent the exception
        // below names content_tv rather than accept_btn.
        int i = R.id.accept_btn;
        Button acceptButton = (Button) ViewBindings.findChildViewById(view, R.id.accept_btn);
        if (acceptButton != null) {
            i = R.id.content_tv;
            TextView contentText = (TextView) ViewBindings.findChildViewById(view, R.id.content_tv);
            if (contentText != null) {
                i = R.id.refuse_btn;
                Button refuseButton = (Button) ViewBindings.findChildViewById(view, R.id.refuse_btn);
                if (refuseButton != null) {
                    setContentView((LinearLayout) view);
                    // Neither the back key nor a tap outside can dismiss the dialog, so the user
                    // has to press one of the two buttons.
                    setCancelable(false);
                    setCanceledOnTouchOutside(false);
                    refuseButton.setOnClickListener(new NavigationClickListener(context, 2));
                    acceptButton.setOnClickListener(new ClickHandler(this, 3, context));

                    AgreementSpan userAgreementSpan = new AgreementSpan(context, 1);
                    AgreementSpan privacyPolicySpan = new AgreementSpan(context, 0);

                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                    spannableStringBuilder.append((CharSequence) "感谢您选择DZZ复古CCD胶片相机软件。 为使用我们的产品和服务，您应当阅读并遵守");
                    // Recording the length before the append makes the span cover exactly the
                    // title: if the prefix has n characters, the span runs from n to n plus 6, the
                    // six characters of the bracketed title.
                    int iLength = spannableStringBuilder.length();
                    spannableStringBuilder.append((CharSequence) "《用户协议》");
                    // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text appended right after the title,
                    // such as the next character, does not become part of the link.
                    spannableStringBuilder.setSpan(userAgreementSpan, iLength, spannableStringBuilder.length(), 33);
                    spannableStringBuilder.append((CharSequence) "和");
                    int iLength2 = spannableStringBuilder.length();
                    spannableStringBuilder.append((CharSequence) "《隐私政策》");
                    spannableStringBuilder.setSpan(privacyPolicySpan, iLength2, spannableStringBuilder.length(), 33);
                    spannableStringBuilder.append((CharSequence) "。");
                    spannableStringBuilder.append((CharSequence) "使用App过程中，需要您授权以下权限保证正常功能使用：\n");
                    spannableStringBuilder.append((CharSequence) "\n读取和写入存储——用于导入手机图片，并保存编辑或拍摄后的图片。\n");
                    spannableStringBuilder.append((CharSequence) "\n此App会采集设备的传感器信息（加速传感器）用于监听手机横竖屏供拍摄界面使用，但我们自己并不存储和使用此信息。\n");
                    spannableStringBuilder.append((CharSequence) "\n此App会调用设备的摄像头，用于拍摄照片，但我们自己不会上传此信息。\n");
                    contentText.setText(spannableStringBuilder);
                    // LinkMovementMethod passes taps on the text to the AgreementSpan objects;
                    // without it the titles would still show but would not respond to taps.
                    contentText.setMovementMethod(LinkMovementMethod.getInstance());
                    return;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


}
