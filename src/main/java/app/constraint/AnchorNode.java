package app.constraint;

import java.util.ArrayList;
import java.util.List;

/**
 * A position of a run, resolved once the nodes it follows are known; resolving it tells the nodes
 * that follow it.
 */
public class AnchorNode implements RunDependency {
    public final WidgetRun run;
    /** Nodes this one follows; the first gives its position. */
    public final List<AnchorNode> targets = new ArrayList<>();
    /** Nodes told when this one resolves. */
    public final List<AnchorNode> dependents = new ArrayList<>();
    /** Distance kept from the first target. */
    public int margin;
    /** When offsetSource is set, the distance is offset times its value instead of margin. */
    public int offset;
    /**
     * When set, this node cannot resolve until the source has.
     */
    public ValueNode offsetSource;
    public int value;
    public boolean resolved;

    public AnchorNode(WidgetRun run) {
        this.run = run;
    }

    /** Fixes the value and tells the dependents. */
    public void resolve(int value) {
        this.value = value;
        resolved = true;
        // A dependent still waiting on another target returns without resolving.
        for (AnchorNode dependent : dependents) {
            dependent.update();
        }
    }

    /** Resolves from the first target once every target and the offset source are resolved. */
    public void update() {
        // update never recomputes a resolved node, and waits while the offset source is
        // unresolved.
        if (resolved || offsetSource != null && !offsetSource.resolved) {
            return;
        }
        for (AnchorNode target : targets) {
            if (!target.resolved) {
                return;
            }
        }
        // Example: target at 100, offset 2, source 15 gives 130; with no source, margin 8 gives
        // 108.
        int distance = offsetSource == null ? margin : offset * offsetSource.value;
        // Only the first target sets the position; the others only gate it. With no targets,
        // get(0) throws.
        resolve(targets.get(0).value + distance);
    }
}
