package app.constraint;

/**
 * The size of a run; size is the preset size it starts from.
 */
public class ValueNode extends AnchorNode {
    /**
     * Read by applyRun as the starting size before clamping.
     */
    public int size;

    public ValueNode(WidgetRun run) {
        super(run);
    }
}
