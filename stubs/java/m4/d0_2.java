// Stand-in for an obfuscated retrofit internal: a call that ViewStateHolder adapts.
package m4;

/** A call. */
public interface d0_2 {
}
