// Stand-in for an obfuscated constraintlayout solver internal: the measurer of widgets.
package o;

import n.e_2;

/** Measures a widget into the given measurement. */
public interface m {
    void b(e_2 widget, b_2 measure);
}
