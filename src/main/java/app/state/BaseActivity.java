package app.state;

import androidx.fragment.app.FragmentActivity;

/**
 * Base of every screen; back presses go through handleBack so a screen can close its own panels
 * first.
 */
public class BaseActivity extends FragmentActivity {

    /**
     * Defaults to the normal back press.
     */
    public void handleBack() {
        // Calls the platform back directly; calling onBackPressed here would loop back into
        // handleBack.
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }
}
