// Stand-in for an obfuscated constraintlayout solver internal: a row ViewStateHolder kind 2 keeps.
package l;

/** A solver row. */
public class g_2 {
}
