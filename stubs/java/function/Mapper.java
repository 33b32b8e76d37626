// Stand-in for an obfuscated library internal: a one-argument function.
package function;

/** Maps a key to a value (null when there is none). */
public interface Mapper {
    Object apply(Object key);
}
