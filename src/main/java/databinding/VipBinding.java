/*
 * Caches the VIP screen's three action views and the recycler view that lists the offers.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.galnetix.pkdzzfgjpxj.R;

/**
 * View binding of activity_vip: byPlatform closes, byAuthorization opens the agreement, byReadme
 * buys.
 */
public final class VipBinding {
    public final LinearLayout root;
    public final View statusBar;
    public final View byPlatform;
    public final View byAuthorization;
    public final View byReadme;
    public final RecyclerView recyclerView;

    /**
     * The roles noted on the class come from how the screen wires these views, not from the ids.
     */
    private VipBinding(LinearLayout root) {
        this.root = root;
        statusBar = root.findViewById(R.id.status_bar);
        byPlatform = root.findViewById(R.id.by_platform);
        byAuthorization = root.findViewById(R.id.by_authorization);
        byReadme = root.findViewById(R.id.by_readme);
        recyclerView = root.findViewById(R.id.recycler_view);
    }

    /**
     * The cast requires a LinearLayout root.
     */
    public static VipBinding inflate(LayoutInflater inflater) {
        return new VipBinding((LinearLayout) inflater.inflate(R.layout.activity_vip, null, false));
    }
}
