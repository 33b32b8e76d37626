package app.result;

/**
 * What a save produced: the saved image's Uri as a string, or null when writing failed.
 */
public final class SaveResult {
    /**
     * Null means the write failed; check before parsing it as a Uri.
     */
    public String path;
}
