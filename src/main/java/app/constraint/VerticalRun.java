package app.constraint;

import app.widget.ConstraintChild;

/**
 * The y axis of a widget: top, bottom, height, and the vertical centre others can follow.
 */
public class VerticalRun extends WidgetRun {
    /**
     * Resolved only by applyVertical, and only after both top and bottom are known.
     */
    public final AnchorNode centerNode = new AnchorNode(this);

    public VerticalRun(ConstraintChild constraintChild) {
        super(constraintChild);
    }

    /** Not this run's axis. */
    @Override
    public void applyHorizontal() {
    }

    /** Sizes the run, and once top and bottom are known places the centre midway. */
    @Override
    public void applyVertical() {
        applyRun();
        if (startNode.resolved && endNode.resolved) {
            // Integer division drops the half: top 10 and bottom 25 give 17.
            centerNode.resolve((startNode.value + endNode.value) / 2);
        }
    }

    /** A run not sized by its constraints (orientation not 3) takes its clamped preset height. */
    @Override
    public void applyRun() {
        if (orientation != 3) {
            // Axis 1 is vertical; HorizontalRun clamps on axis 0.
            dimension.resolve(clampDimension(dimension.size, 1));
        }
    }

    @Override
    public boolean isResolved() {
        return dimension.resolved && startNode.resolved && endNode.resolved;
    }
}
