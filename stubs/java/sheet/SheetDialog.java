// Stand-in for an obfuscated material internal: a bottom sheet dialog (its container, its
// behaviour's callbacks and its insets callback).
package sheet;

import android.view.View;

import java.util.ArrayList;

/** A bottom sheet dialog. */
public class SheetDialog {
    public View container;
    public SheetCallback insetsCallback;
    public final Behavior behavior = new Behavior();

    /** The sheet's behaviour: the callbacks told about its changes. */
    public static final class Behavior {
        public final ArrayList<SheetCallback> callbacks = new ArrayList<>();
    }
}
