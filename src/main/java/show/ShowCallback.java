package show;

/**
 * Opens the editor's panel kept under the tag.
 */
public interface ShowCallback {
    /**
     * The tag is the button's view tag, one of ViewFinder.TAGS.
     */
    void onShowFragment(String tag);
}
