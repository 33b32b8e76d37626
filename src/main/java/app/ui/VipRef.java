package app.ui;

import com.galnetix.pkdzzfgjpxj.VipActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Selection callback of the VIP list: stores the chosen duration in the activity.
 */
public final class VipRef implements Function1<VipDuration, Unit> {
    public final VipActivity activity;

    public VipRef(VipActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(VipDuration duration) {
        activity.selectedPeriod = duration;
        return Unit.INSTANCE;
    }
}
