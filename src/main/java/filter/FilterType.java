package filter;

/**
 * The colour filters the camera models shoot with.
 */
public enum FilterType {
    /**
     * EditPanel maps slider position n to values()[n - 1], so the order here is the slider order.
     */
    SUNSET,
    RISE,
    WARM,
    ANTIQUE,
    NOSTALGIA,
    NASHVILLE,
    BLACKCAT,
    KEVIN,
    EARLYBIRD,
    HEFE
}
