/*
 * Drives the preview, account and feedback screens by clicking their own buttons and rows. It
 * checks the activities they start, the dialogs and toasts they show, and what they leave in the
 * preferences. Preferences are cleared before each test, so login state from one test cannot leak
 * into the next. next, also used by the VIP screen test, takes the next started activity and
 * checks its class, and message reads a dialog's message text. The preview test writes a real JPEG
 * and installs the shared images provider, so a save can be compared byte for byte, and it waits
 * on the main looper for work that completes later.
 */
package screens;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.ui.VipManager;

import com.galnetix.pkdzzfgjpxj.AlbumActivity;
import com.galnetix.pkdzzfgjpxj.LoginActivity;
import com.galnetix.pkdzzfgjpxj.MainActivity;
import com.galnetix.pkdzzfgjpxj.PreviewActivity;
import com.galnetix.pkdzzfgjpxj.protocol.FeedbackActivity;
import com.galnetix.pkdzzfgjpxj.protocol.MeActivity;
import com.galnetix.pkdzzfgjpxj.protocol.ProtocolActivity;
import com.galnetix.pkdzzfgjpxj.ralleto.activity.ImageActivity;

import databinding.MeBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.Backend;
import testsupport.SharedImages;

/** The preview, "me" and feedback screens through their own buttons. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Before
    public void clearPrefs() {
        // commit writes synchronously, so each test starts with no token, phone or VIP flag
        // stored.
        VipManager.prefs.edit().clear().commit();
    }

    public static Intent next(android.app.Activity activity, Class<?> screen) {
        // Takes the intent off the shadow's queue, so successive calls check starts in order. If
        // nothing was started, the intent is null and getComponent throws.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static CharSequence message(Dialog dialog) {
        // Looks up the platform's message view inside the dialog, which holds the text set as its
        // message.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void previewShowsDeletesSavesAndEdits() throws Exception {
        SharedImages gallery = SharedImages.install();
        // The preview is opened on this file through the FILE_IMG extra.
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "1700000000000.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 4 by 4 bitmap at quality 90 is enough to give the preview an image.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PreviewActivity.class).putExtra("FILE_IMG", file);
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, open).setup().get();
        assertNotNull(preview.getBinding().imageView.getDrawable());

        preview.getBinding().editButton.performClick();
        // Edit passes the file's path string as the imageUrl extra.
        assertEquals(file.getPath(), next(preview, ImageActivity.class).getStringExtra("imageUrl"));

        preview.getBinding().saveButton.performClick();
        Backend.await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // The saved copy is the first file the provider handed out, and it must match the original
        // byte for byte.
        assertArrayEquals(Files.readAllBytes(file.toPath()), Files.readAllBytes(gallery.files.get(0).toPath()));

        preview.getBinding().deleteButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The file is still there while the confirmation dialog is open.
        assertTrue(file.exists());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the click's follow-up work run before the next started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent drop = next(preview, AlbumActivity.class);
        // The file disappears only after the album screen receives that intent as a new intent,
        // which the test delivers before waiting.
        Robolectric.buildActivity(AlbumActivity.class).setup().newIntent(drop);
        Backend.await(() -> !file.exists());
    }

    @Test
    public void meRowsOpenTheirScreensAndLogOutOrDeleteTheAccount() {
        // Logged in with VIP flag 1, so the header shows the phone and account deletion has state
        // to clear.
        VipManager.prefs.edit().putString("token", "t").putString("phone", "13800000000").putInt("vip_flag", 1).commit();
        MeActivity me = Robolectric.buildActivity(MeActivity.class).setup().get();
        MeBinding rows = me.getBinding();
        assertEquals("13800000000", rows.accountHeader.getText().toString());

        rows.contactRow.performClick();
        // The contact row shows a dialog whose message includes the service mail address.
        assertTrue(message(ShadowDialog.getLatestDialog()).toString().contains("service@mail.example"));
        rows.privacyRow.performClick();
        // The privacy row opens the protocol screen with type 2; the VIP screen's agreement link
        // uses type 1.
        assertEquals(2, next(me, ProtocolActivity.class).getIntExtra("PROTOCOL_TYPE", 0));
        rows.feedbackRow.performClick();
        next(me, FeedbackActivity.class);
        // The login row opens login even with a token stored. Tapping the header starts nothing.
        rows.loginRow.performClick();
        next(me, LoginActivity.class);
        rows.accountHeader.performClick();
        assertNull(shadowOf(me).getNextStartedActivity());

        rows.deleteAccountRow.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Before confirming, the token is untouched.
        assertEquals("t", VipManager.prefs.getString("token", ""));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming removes the token and phone keys entirely, resets the VIP flag to 0 and
        // starts the main screen with CLEAR_TASK set.
        assertFalse(VipManager.prefs.contains("token") || VipManager.prefs.contains("phone"));
        assertEquals(0, VipManager.getVipFlag());
        assertTrue((next(me, MainActivity.class).getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        VipManager.prefs.edit().putString("token", "t").commit();
        rows.logoutRow.performClick();
        // Logging out blanks the token rather than removing it: with a null default the read still
        // returns the empty string.
        assertEquals("", VipManager.prefs.getString("token", null));
        next(me, MainActivity.class);
    }

    @Test
    public void feedbackNeedsTextThenThanksAndCloses() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // An empty submit shows the empty-content toast and the screen stays open.
        feedback.binding.submitButton.performClick();
        assertEquals("内容为空", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());

        feedback.binding.editText.setText("滤镜很好看");
        // With text entered, the submit thanks the user and the activity finishes.
        feedback.binding.submitButton.performClick();
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }
}
