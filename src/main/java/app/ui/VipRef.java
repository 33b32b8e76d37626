package app.ui;

import com.galnetix.pkdzzfgjpxj.VipActivity;

/**
 * Holds one VipActivity reference and adds no behavior of its own.
 */
public final class VipRef {
    public final VipActivity activity;

    public VipRef(VipActivity activity) {
        this.activity = activity;
    }
}
