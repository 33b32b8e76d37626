/*
 * Checks that App.onCreate renews the access token in VipManager.prefs only when expire_time, in
 * seconds, is less than a day away. onCreate is called directly on the running application twice,
 * once with each expiry.
 */
package flows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import app.ui.VipManager;

import com.galnetix.pkdzzfgjpxj.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.Backend;

/** App start renews the access token when the stored one expires within a day. */
@RunWith(RobolectricTestRunner.class)
public class TokenTest {

    @Test
    public void renewsTheTokenOnlyWhenItExpiresWithinADay() throws Exception {
        Backend.start();
        SharedPreferences prefs = VipManager.prefs;
        App app = (App) RuntimeEnvironment.getApplication();
        // expire_time holds seconds, so the clock is divided by 1000.
        long now = System.currentTimeMillis() / 1000;

        // Two days ahead is outside the one-day window.
        prefs.edit().clear().putString("access_token", "kept").putLong("expire_time", now + 2 * 86400).commit();
        app.onCreate();
        // Half a second gives any renewal time to happen before the unchanged token is checked.
        Thread.sleep(500);
        assertEquals("kept", prefs.getString("access_token", ""));

        prefs.edit().putLong("expire_time", now + 3600).commit();
        app.onCreate();
        Backend.await(() -> !"kept".equals(prefs.getString("access_token", "kept")));
        // The new expiry is at least 2592000 s, 30 days, past the test's start.
        assertTrue(prefs.getLong("expire_time", 0) >= now + 2592000);
    }
}
