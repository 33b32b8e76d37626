package editor;

/**
 * An edit panel that closes itself when back is pressed.
 */
public interface BackHandler {
    /**
     * ClickListener's close button calls this on the visible panel.
     */
    void onBack();
}
