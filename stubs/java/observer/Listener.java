// Stand-in for an obfuscated library internal: a listener kept in ObjectWrapper's kind 11 set.
package observer;

/** A listener. */
public interface Listener {
}
