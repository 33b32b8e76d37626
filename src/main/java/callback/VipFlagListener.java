package callback;

import android.util.Log;

import app.ui.VipFlagCallback;

/**
 * MainActivity's start-up VIP check: the answer is only logged.
 */
public final class VipFlagListener implements VipFlagCallback {
    @Override
    public void onResult(Integer result) {
        // Only logs; any VIP mark is set before this, in ApiCallback.
        Log.d("VipFlag", "vip flag: " + result);
    }
}
