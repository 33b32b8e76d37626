package app.orientation;

/**
 * The screen a SaveImageTask reports its result to.
 */
public interface SaveContext {
}
