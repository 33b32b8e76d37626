/*
 * Groups the four text views of one offer row.
 */
package databinding;

import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * View binding of item_vip_type, one VIP offer row.
 */
public final class ItemBinding {
    public final LinearLayoutCompat root;
    public final TextView desc;
    public final TextView duration;
    public final TextView originalPrice;
    public final TextView price;

    /**
     * The views arrive already looked up; nothing is checked or searched for here.
     */
    public ItemBinding(LinearLayoutCompat root, TextView desc, TextView duration, TextView originalPrice, TextView price) {
        this.root = root;
        this.desc = desc;
        this.duration = duration;
        this.originalPrice = originalPrice;
        this.price = price;
    }
}
