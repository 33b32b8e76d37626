package hide;

/**
 * Hides the editor's open panel.
 */
public interface HideCallback {
    /**
     * EditPanel calls this alike on close, confirm and cancel.
     */
    void onAfterHide();
}
