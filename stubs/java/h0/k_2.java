// Stand-in for an obfuscated androidx.core internal: the content-info view (description and uris)
// that ViewStateHolder implements.
package h0;

import android.content.ClipDescription;
import android.net.Uri;

/** The content description, its uris and the permission hook. */
public interface k_2 {
    ClipDescription getDescription();

    Object h();

    Uri i();

    void k();

    Uri m();
}
