// Stand-in for an obfuscated library internal: the key ObjectWrapper's mapper is asked with.
package observer;

/** A lookup key. */
public interface Query {
}
