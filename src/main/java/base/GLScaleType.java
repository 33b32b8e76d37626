package base;

/**
 * How the editor's picture is fitted into its view.
 */
public enum GLScaleType {
    /**
     * The only value, so every picture is fitted this way.
     */
    CENTER_INSIDE
}
