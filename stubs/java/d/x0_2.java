// Stand-in for an obfuscated appcompat internal: the twilight state ViewStateHolder kind 1 keeps.
package d;

/** Twilight state. */
public final class x0_2 {
}
