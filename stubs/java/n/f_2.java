// Stand-in for an obfuscated constraintlayout solver internal: the container widget of a layout.
package n;

import java.util.ArrayList;

/** A container: p0 its children, r0 its dependency graph, s0 the optimisation level. */
public class f_2 extends e_2 {
    public final ArrayList<e_2> p0 = new ArrayList<>();
    public final Graph r0 = new Graph();
    public int s0;

    /** Lays out the children; the stand-in has none to place. */
    public void M() {
    }

    /** The dependency graph; b asks for it to be rebuilt. */
    public static final class Graph {
        public boolean b;
    }
}
