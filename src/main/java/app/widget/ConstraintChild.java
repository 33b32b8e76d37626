package app.widget;

import app.constraint.HorizontalRun;
import app.constraint.VerticalRun;

/**
 * A widget laid out by its two runs, with the bounds, ratio, multipliers and biases they read.
 */
public class ConstraintChild {
    /**
     * Each widget owns one run per axis, created with it.
     */
    public final HorizontalRun horizontalRun = new HorizontalRun(this);
    public final VerticalRun verticalRun = new VerticalRun(this);
    /** Size bounds; a max of zero or less means no upper limit. */
    public int minWidth;
    public int maxWidth;
    public int minHeight;
    public int maxHeight;
    /** Width over height, used when a side is derived from the other. */
    public float dimensionRatio;
    /** The widget a side takes a share of, by the multiplier of that axis. */
    public ConstraintChild ratioTarget;
    /**
     * 1 takes the full size of ratioTarget on that axis; 0.5 takes half.
     */
    public float horizontalMultiplier = 1f;
    public float verticalMultiplier = 1f;
    /** Where the widget sits in its free space: 0 start, 1 end. */
    public float horizontalBias = 0.5f;
    public float verticalBias = 0.5f;
}
