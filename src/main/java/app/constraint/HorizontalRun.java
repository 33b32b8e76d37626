package app.constraint;

import app.widget.ConstraintChild;

/**
 * The x axis of a widget: left, right and width.
 */
public class HorizontalRun extends WidgetRun {

    public HorizontalRun(ConstraintChild constraintChild) {
        super(constraintChild);
    }

    @Override
    public void applyHorizontal() {
        applyRun();
    }

    /** Not this run's axis. */
    @Override
    public void applyVertical() {
    }

    /** A run not sized by its constraints (orientation not 3) takes its clamped preset width. */
    @Override
    public void applyRun() {
        // Orientation 3 leaves the width to the constraints; any other value fixes it from the
        // preset size, clamped on axis 0.
        if (orientation != 3) {
            dimension.resolve(clampDimension(dimension.size, 0));
        }
    }

    @Override
    public boolean isResolved() {
        // A width alone does not place the widget; both edges must be known too.
        return dimension.resolved && startNode.resolved && endNode.resolved;
    }
}
