// Stand-in for an obfuscated okio internal: a byte string made from text.
package l4;

/** Text kept as a value. */
public final class j_2 {
    public final String text;

    private j_2(String text) {
        this.text = text;
    }

    /** Makes the value for the given text. */
    public static j_2 d(String text) {
        return new j_2(text);
    }
}
