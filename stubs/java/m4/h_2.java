// Stand-in for an obfuscated retrofit internal: the call adapter factory ViewStateHolder keeps.
package m4;

/** A call adapter factory. */
public class h_2 {
}
