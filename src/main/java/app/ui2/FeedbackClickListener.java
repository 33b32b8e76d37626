/*
 * Handles two buttons on the feedback screen, chosen by type: type 0 just closes the activity, and
 * any other type checks the text in the activity's binding before closing it. The activity's
 * binding must already be set before a listener with a non-zero type is clicked.
 */
package app.ui2;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import com.galnetix.pkdzzfgjpxj.protocol.FeedbackActivity;

import databinding.FeedbackBinding;
import runtime.Checks;

public final class FeedbackClickListener implements View.OnClickListener {
    public final int type;
    public final FeedbackActivity activity;

    public FeedbackClickListener(FeedbackActivity activity,int type){
        this.type=type;
        this.activity= activity;
    }
    @Override
    public final void onClick(View v) {
        switch (type){
            case 0:
                FeedbackActivity.navigator.getClass();
                Checks.checkParameter(activity, "this$0");
                activity.finish();
                break;
            default:
                Checks.checkParameter(activity, "this$0");
                FeedbackBinding feedbackBinding = activity.binding;
                // An unset binding is reported through Checks.throwUninitialized, and the throw
                // null after it makes sure this branch never goes on with a null binding.
                if (feedbackBinding == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                CharSequence text = ((AppCompatEditText) feedbackBinding.editText).getText();
                boolean z = true;
                // Null or zero-length text leaves z true, so an empty field shows a short toast
                // and keeps the screen open; otherwise a long toast is shown and the activity
                // finishes.
                if (text != null && text.length() != 0) {
                    z = false;
                }
                if (z) {
                    Toast.makeText(activity, (CharSequence) "内容为空", 0).show();
                } else {
                    Toast.makeText(activity, (CharSequence) "提交成功，感谢您的反馈", 1).show();
                    activity.finish();
                }
                break;
        }
    }

}
