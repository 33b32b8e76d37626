// Stand-in for an obfuscated constraintlayout solver internal: one measurement (in and out).
package o;

/** In: a/b behaviours, c/d sizes, j strategy. Out: e/f sizes, g baseline, h has one, i flag. */
public final class b_2 {
    public int a;
    public int b;
    public int c;
    public int d;
    public int e;
    public int f;
    public int g;
    public boolean h;
    public boolean i;
    public int j;
}
