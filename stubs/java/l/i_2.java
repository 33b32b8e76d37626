// Stand-in for an obfuscated constraintlayout solver internal: a variable with its nine strengths.
package l;

/** A solver variable; h holds its nine strengths. */
public class i_2 {
    public final float[] h = new float[9];
}
