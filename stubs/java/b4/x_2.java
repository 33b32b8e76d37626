// Stand-in for an obfuscated okhttp internal: the default type ViewStateHolder kind 10 starts with.
package b4;

/** A content type; e is the default one. */
public final class x_2 {
    public static final x_2 e = new x_2();
}
