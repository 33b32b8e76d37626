// Stand-in for an obfuscated library internal interface ObjectWrapper implements; it uses none of
// its members.
package callbacks;

/** Marker for the callback roles of ObjectWrapper. */
public interface Callback {
}
