// Stand-in for an obfuscated androidx.core internal: an accessibility command run on a view.
package command;

import android.view.View;

/** A command performed on a view; true when it did something. */
public interface ViewCommand {
    boolean perform(View view);
}
