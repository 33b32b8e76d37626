package common;

import android.content.Context;
import android.content.Intent;

import com.galnetix.pkdzzfgjpxj.AlbumActivity;
import com.galnetix.pkdzzfgjpxj.App;
import com.galnetix.pkdzzfgjpxj.LoginActivity;
import com.galnetix.pkdzzfgjpxj.MainActivity;
import com.galnetix.pkdzzfgjpxj.RegisterActivity;
import com.galnetix.pkdzzfgjpxj.VipActivity;
import com.galnetix.pkdzzfgjpxj.protocol.FeedbackActivity;
import com.galnetix.pkdzzfgjpxj.protocol.MeActivity;
import com.galnetix.pkdzzfgjpxj.protocol.ProtocolActivity;

import java.io.File;

/**
 * App-wide navigation: each screen keeps one instance whose kind names the activity it starts.
 */
public final class AppUtil {
    public final int kind;

    public AppUtil(int kind, int unused) {
        this.kind = kind;
    }

    public final void start(Context context) {
        Class<?> screen;
        // Kinds 26 to 30 each open a fixed screen, and any other kind, such as 0 or 31, falls
        // through to FeedbackActivity.
        switch (kind) {
            case 26:
                screen = MainActivity.class;
                break;
            case 27:
                screen = LoginActivity.class;
                break;
            case 28:
                screen = RegisterActivity.class;
                break;
            case 29:
                screen = VipActivity.class;
                break;
            case 30:
                screen = MeActivity.class;
                break;
            default:
                screen = FeedbackActivity.class;
        }
        // No FLAG_ACTIVITY_NEW_TASK is added, so context has to be an Activity for the start to go
        // through.
        context.startActivity(new Intent(context, screen));
    }

    public static Context getContext() {
        return App.instance;
    }

    /**
     * Brings the album forward (closing what is above it) with the change for its onNewIntent:
     * isAdd reloads the folder, otherwise file is dropped and deleted.
     */
    public static void openAlbum(Context context, boolean isAdd, File file) {
        Intent intent = new Intent(context, AlbumActivity.class);
        // Together these flags reuse an album already on the stack and remove the screens above
        // it, so the extras reach its onNewIntent rather than a new instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("IS_ADD", isAdd);
        // File is Serializable, so it is stored as a Serializable extra, and a null file is stored
        // as null.
        intent.putExtra("FILE_TO_UPDATE", file);
        context.startActivity(intent);
    }

    /**
     * Type 2 is the privacy policy, any other the user agreement.
     */
    public static void openProtocol(Context context, int type) {
        Intent intent = new Intent(context, ProtocolActivity.class);
        intent.putExtra("PROTOCOL_TYPE", type);
        context.startActivity(intent);
    }
}
