package app.effect;

/**
 * The open edit panel, asked whether its change is kept.
 */
public interface EffectController {
    /**
     * Keeps the change and closes the panel.
     */
    void confirm();

    /**
     * Goes back to what the panel showed when it opened and closes it.
     */
    void cancel();
}
