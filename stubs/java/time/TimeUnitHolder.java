// Stand-in for an obfuscated library internal: a value kept in a time unit.
package time;

import java.util.concurrent.TimeUnit;

/** Holds the unit its values are in. */
public final class TimeUnitHolder {
    public final TimeUnit unit;

    public TimeUnitHolder(TimeUnit unit) {
        this.unit = unit;
    }
}
