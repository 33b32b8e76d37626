// Stand-in for an obfuscated constraintlayout solver internal: a widget (size, behaviours, ratio).
package n;

/** A widget: o0 its two dimension behaviours, t the resolved ones, V its ratio, a0/b0 min sizes. */
public class e_2 {
    public int[] o0 = new int[2];
    public int[] t = new int[2];
    public float V;
    public boolean E;
    public int Z;
    public int a0;
    public int b0;
    public int width;
    public int height;

    /** Sets the width, never below the minimum a0. */
    public void J(int width) {
        this.width = Math.max(width, a0);
    }

    /** Sets the height, never below the minimum b0. */
    public void G(int height) {
        this.height = Math.max(height, b0);
    }

    public int n() {
        return width;
    }

    public int i() {
        return height;
    }
}
