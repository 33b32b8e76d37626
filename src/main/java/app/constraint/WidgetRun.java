/*
 * Models one axis of a widget for a constraint solver: a dimension value plus start and end anchor
 * nodes linked into a dependency graph. The static helpers map a ConstraintAnchor's target to the
 * matching node on the target widget's run. connectWithMargin and addDependency wire edges by
 * adding nodes to each other's targets and dependents lists. resolve runs once both constraint
 * targets hold values: it derives the dimension, then places the start and end nodes. Subclasses
 * supply the per-axis apply steps and isResolved.
 */
package app.constraint;

import app.widget.ConstraintAnchor;
import app.widget.ConstraintChild;

public abstract class WidgetRun implements RunDependency {
    public WidgetContainer container;
    public ConstraintChild widget;
    public int dimensionBehavior;
    public int orientation;
    public final ValueNode dimension;
    public int margin = 0;
    public boolean started = false;
    public final AnchorNode startNode = new AnchorNode(this);
    public final AnchorNode endNode = new AnchorNode(this);
    public int groupIndex = 1;

    public WidgetRun(ConstraintChild constraintChild) {
        ValueNode dimensionDependency = new ValueNode(this);
        this.dimension = dimensionDependency;
        this.widget = constraintChild;
    }

    /**
     * Makes anchorNode depend on anchorNode2, recording the edge in both directions; margin is
     * overwritten, so a second call keeps only the last value.
     */
    public static void connectWithMargin(AnchorNode anchorNode, AnchorNode anchorNode2, int i) {
        anchorNode.targets.add(anchorNode2);
        anchorNode.margin = i;
        anchorNode2.dependents.add(anchorNode);
    }

    // Maps the anchor's target type to the matching node of the target widget's runs.
    public static AnchorNode getTargetNode(ConstraintAnchor constraintAnchor) {
        // Also null for a type ordinal of 0 or above 5; ordinals 1 and 3 use the horizontal run, 2
        // and 4 the vertical run.
        ConstraintAnchor constraintAnchor2 = constraintAnchor.target;
        if (constraintAnchor2 == null) {
            return null;
        }
        int ordinal = constraintAnchor2.type.ordinal();
        ConstraintChild constraintChild = constraintAnchor2.owner;
        switch (ordinal) {
            case 1:
                return constraintChild.horizontalRun.startNode;
            case 2:
                return constraintChild.verticalRun.startNode;
            case 3:
                return constraintChild.horizontalRun.endNode;
            case 4:
                return constraintChild.verticalRun.endNode;
            case 5:
                return constraintChild.verticalRun.centerNode;
            default:
                return null;
        }
    }

    public static AnchorNode getTargetNodeOf(ConstraintAnchor constraintAnchor, int i) {
        ConstraintAnchor constraintAnchor2 = constraintAnchor.target;
        if (constraintAnchor2 == null) {
            return null;
        }
        ConstraintChild constraintChild = constraintAnchor2.owner;
        // Unlike getTargetNode, the axis comes from i (0 horizontal, any other vertical), not from
        // the type: ordinals 1 and 2 give the start node, 3 and 4 the end node, any other null, so
        // ordinal 2 with i 0 yields the horizontal start node.
        WidgetRun widgetRun = i == 0 ? constraintChild.horizontalRun : constraintChild.verticalRun;
        int ordinal = constraintAnchor2.type.ordinal();
        if (ordinal != 1 && ordinal != 2) {
            AnchorNode anchorNode = widgetRun.endNode;
            return (ordinal == 3 || ordinal == 4) ? anchorNode : null;
        }
        return widgetRun.startNode;
    }

    public final void addDependency(AnchorNode anchorNode, AnchorNode anchorNode2, int i, ValueNode valueNode) {
        // anchorNode targets both anchorNode2 and this run's dimension and keeps i as offset with
        // valueNode as its source, but is listed as a dependent only of anchorNode2 and valueNode.
        anchorNode.targets.add(anchorNode2);
        anchorNode.targets.add(this.dimension);
        anchorNode.offset = i;
        anchorNode.offsetSource = valueNode;
        anchorNode2.dependents.add(anchorNode);
        valueNode.dependents.add(anchorNode);
    }

    public abstract void applyHorizontal();

    public abstract void applyRun();

    public abstract void applyVertical();

    public final int clampDimension(int i, int i2) {
        int max;
        // Axis 0 uses width limits, any other height limits; the size rises to the minimum and
        // drops to the maximum only when that maximum is positive, so with minWidth 80 a size of
        // 50 becomes 80, and 60 if maxWidth is 60.
        if (i2 == 0) {
            int i3 = this.widget.maxWidth;
            max = Math.max(this.widget.minWidth, i);
            if (i3 > 0) {
                max = Math.min(i3, max);
            }
            if (max == i) {
                return i;
            }
        } else {
            int i4 = this.widget.maxHeight;
            max = Math.max(this.widget.minHeight, i);
            if (i4 > 0) {
                max = Math.min(i4, max);
            }
            if (max == i) {
                return i;
            }
        }
        return max;
    }

    public long getResolvedDimension() {
        ValueNode valueNode = this.dimension;
        // An unresolved dimension reads as 0, indistinguishable from a resolved zero.
        if (valueNode.resolved) {
            return valueNode.value;
        }
        return 0L;
    }

    public abstract boolean isResolved();

    // Resolves the dimension and then the start/end nodes once both anchor targets are resolved.
    public final void resolve(ConstraintAnchor constraintAnchor, ConstraintAnchor constraintAnchor2, int i) {
        int resolve;
        int resolve2;
        // Both anchors need targets of a mapped type, since the nodes are read without a null
        // check.
        AnchorNode targetNode = getTargetNode(constraintAnchor);
        AnchorNode targetNode2 = getTargetNode(constraintAnchor2);
        boolean z = targetNode.resolved;
        if (z && targetNode2.resolved) {
            // margin2 and margin3 bound where the run may sit, so i3 is the free space: targets at
            // 10 and 120 with margins 0 and 10 give 10, 110 and a space of 100.
            int margin2 = constraintAnchor.getMargin() + targetNode.value;
            int margin3 = targetNode2.value - constraintAnchor2.getMargin();
            int i3 = margin3 - margin2;
            ValueNode valueNode = this.dimension;
            // Derived only while unresolved and orientation is 3; behavior 0 takes the clamped
            // space, behavior 1 the clamped preset size capped by the space.
            if (!valueNode.resolved && this.orientation == 3) {
                int i4 = this.dimensionBehavior;
                if (i4 == 0) {
                    resolve2 = clampDimension(i3, i);
                    valueNode.resolve(resolve2);
                } else if (i4 == 1) {
                    resolve2 = Math.min(clampDimension(valueNode.size, i), i3);
                    valueNode.resolve(resolve2);
                } else {
                    ConstraintChild constraintChild = this.widget;
                    if (i4 != 2) {
                        // Ratio mode is skipped when both runs have orientation and behavior 3;
                        // otherwise with dimensionRatio 2 and the other side 100, the horizontal
                        // axis gets 200 and the vertical 50.
                        if (i4 == 3 && (constraintChild.horizontalRun.orientation != 3 || constraintChild.horizontalRun.dimensionBehavior != 3 || constraintChild.verticalRun.orientation != 3 || constraintChild.verticalRun.dimensionBehavior != 3)) {
                            WidgetRun widgetRun = i == 0 ? constraintChild.verticalRun : constraintChild.horizontalRun;
                            ValueNode valueNode2 = widgetRun.dimension;
                            if (valueNode2.resolved) {
                                resolve = i == 1 ? (int) ((valueNode2.value / constraintChild.dimensionRatio) + 0.5f) : (int) ((constraintChild.dimensionRatio * valueNode2.value) + 0.5f);
                                valueNode.resolve(resolve);
                            }
                        }
                    } else {
                        ConstraintChild constraintChild2 = constraintChild.ratioTarget;
                        if (constraintChild2 != null) {
                            ValueNode valueNode3 = i == 0 ? constraintChild2.horizontalRun.dimension : constraintChild2.verticalRun.dimension;
                            if (valueNode3.resolved) {
                                // Scales ratioTarget's same axis by the multiplier, rounding up
                                // from .5 for positive values, then clamps: 0.5 on 301 gives 151.
                                resolve = (int) (((i == 0 ? constraintChild.horizontalMultiplier : constraintChild.verticalMultiplier) * valueNode3.value) + 0.5f);
                                resolve2 = clampDimension(resolve, i);
                                valueNode.resolve(resolve2);
                            }
                        }
                    }
                }
            }
            if (valueNode.resolved) {
                int i5 = valueNode.value;
                AnchorNode anchorNode2 = this.endNode;
                AnchorNode anchorNode3 = this.startNode;
                // Leftover space is split by bias: margin2 10, margin3 110, size 60 and bias 0.25
                // give start 20 and end 80.
                if (i5 != i3) {
                    ConstraintChild constraintChild3 = this.widget;
                    float f = i == 0 ? constraintChild3.horizontalBias : constraintChild3.verticalBias;
                    // Both anchors on one node center the run on it: a size of 40 on a node at 100
                    // starts at 80.
                    if (targetNode == targetNode2) {
                        margin2 = targetNode.value;
                        margin3 = targetNode2.value;
                        f = 0.5f;
                    }
                    anchorNode3.resolve((int) ((f * ((margin3 - margin2) - i5)) + (margin2 + 0.5f)));
                    anchorNode2.resolve(anchorNode3.value + valueNode.value);
                    return;
                }
                anchorNode3.resolve(margin2);
                anchorNode2.resolve(margin3);
            }
        }
    }
}
