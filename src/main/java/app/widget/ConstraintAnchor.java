package app.widget;

/**
 * One side of a widget, optionally tied to a side of another widget at a margin.
 */
public class ConstraintAnchor {

    /** The sides; WidgetRun maps their ordinals to run nodes. */
    public enum Type { NONE, LEFT, TOP, RIGHT, BOTTOM, CENTER_Y }

    public final ConstraintChild owner;
    /**
     * WidgetRun maps this by ordinal, so reordering Type changes which node a side maps to.
     */
    public final Type type;
    /**
     * Null when this side is free; margin then has no target.
     */
    public ConstraintAnchor target;
    public int margin;

    public ConstraintAnchor(ConstraintChild owner, Type type) {
        this.owner = owner;
        this.type = type;
    }

    /** The gap kept to the target. */
    public int getMargin() {
        return margin;
    }
}
