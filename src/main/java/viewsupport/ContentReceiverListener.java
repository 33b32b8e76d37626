/*
 * Adapts the platform content-receiving listener to a ContentCallback by wrapping each ContentInfo
 * in a ContentPayload. The callback's reply decides what is left unhandled. A null reply means
 * everything was consumed, the same payload returns the original info, and a new payload is
 * converted back to a ContentInfo that must be non-null.
 */
package viewsupport;

import android.view.ContentInfo;
import android.view.OnReceiveContentListener;
import android.view.View;

import java.util.Objects;

public final class ContentReceiverListener implements OnReceiveContentListener {
    public final ContentCallback callback;

    public ContentReceiverListener(ContentCallback callback) {
        this.callback = callback;
    }

    public final ContentInfo onReceiveContent(View view, ContentInfo info) {
        ContentPayload payload = new ContentPayload(new app.state.ContentWrapper(info));
        ContentPayload result = callback.onReceive(view, payload);
        Object contentInfo;
        if (result == null) {
            contentInfo = null;
        } else {
            if (result == payload) {
                contentInfo = info;
            } else {
                ContentInfo converted = result.wrapper.toContentInfo();
                Objects.requireNonNull(converted);
                contentInfo = converted;
            }

        }

        return (ContentInfo) contentInfo;
    }
}
