// Stand-in for an obfuscated androidx.core internal interface that ViewStateHolder implements; it
// uses none of its members.
package g0;

/** Marker for the roles ViewStateHolder plays. */
public interface b_2 {
}
