/*
 * Tests WidgetRun, which places a child's start and end nodes along one axis from two anchors tied
 * to the parent's nodes. The shared parent's runs hold the node values those anchors point to, so
 * each test first resolves the parent nodes it needs. tie builds each anchor, resolveX drives the
 * horizontal case with a chosen dimension behaviour, and assertRun checks both ends and that the
 * dimension equals their distance. Further tests cover clamping a size to the child's bounds and a
 * node that waits for an offset value before it resolves.
 */
package library;

import static org.junit.Assert.*;

import app.constraint.AnchorNode;
import app.constraint.ValueNode;
import app.constraint.WidgetRun;
import app.widget.ConstraintAnchor;
import app.widget.ConstraintAnchor.Type;
import app.widget.ConstraintChild;

import org.junit.Test;

public class WidgetRunTest {
    /**
     * Shared by the helpers: tie points each anchor at a new anchor on this parent, whose resolved
     * nodes supply the positions.
     */
    private final ConstraintChild parent = new ConstraintChild();

    /** An anchor of child tied to the parent's side of the same type. */
    private ConstraintAnchor tie(ConstraintChild child, Type type, int margin) {
        ConstraintAnchor anchor = new ConstraintAnchor(child, type);
        anchor.target = new ConstraintAnchor(parent, type);
        anchor.margin = margin;
        return anchor;
    }

    /** Resolves the child's horizontal run between the parent's left 10 and right 100, margins 5. */
    private WidgetRun resolveX(ConstraintChild child, int behavior) {
        WidgetRun run = child.horizontalRun;
        run.orientation = 3;
        run.dimensionBehavior = behavior;
        // Both anchors get margin 5. With the parent at 10 and 100, the child's free space runs
        // from 15 to 95, which is 80 wide.
        run.resolve(tie(child, Type.LEFT, 5), tie(child, Type.RIGHT, 5), 0);
        return run;
    }

    private static void assertRun(int start, int end, WidgetRun run) {
        assertEquals(start, run.startNode.value);
        assertEquals(end, run.endNode.value);
        assertEquals(end - start, run.getResolvedDimension());
    }

    @Test
    public void resolvePlacesRunBetweenItsAnchors() {
        // Only the parent's start is resolved so far, so the first resolveX call cannot place the
        // child.
        parent.horizontalRun.startNode.resolve(10);
        ConstraintChild fixed = new ConstraintChild();
        fixed.horizontalRun.dimension.size = 40;
        fixed.horizontalBias = 0.25f;
        // Nothing happens until both targets are known; a later call then succeeds.
        assertEquals(0, resolveX(fixed, 1).getResolvedDimension());
        parent.horizontalRun.endNode.resolve(100);
        // A fixed width of 40 in 80 of space leaves 40 spare. Bias 0.25 puts 10 of it before the
        // child, giving start 15+10=25 and end 65.
        assertRun(25, 65, resolveX(fixed, 1));
        // Spread fills the free space.
        assertRun(15, 95, resolveX(new ConstraintChild(), 0));
        // Ratio: the width is twice the resolved height.
        ConstraintChild ratio = new ConstraintChild();
        // Height 30 times ratio 2 gives a width of 60. It is placed halfway into the spare 20,
        // giving 15+10=25 to 85.
        ratio.dimensionRatio = 2f;
        ratio.verticalRun.dimension.resolve(30);
        assertRun(25, 85, resolveX(ratio, 3));
        // Ratio target: half of the target's 201 (101), clamped to the max width 60.
        ConstraintChild share = new ConstraintChild();
        share.ratioTarget = new ConstraintChild();
        share.ratioTarget.horizontalRun.dimension.resolve(201);
        share.horizontalMultiplier = 0.5f;
        share.maxWidth = 60;
        // The clamped 60 is placed like the ratio case, with 15 plus half of the spare 20, giving
        // 25 to 85.
        assertRun(25, 85, resolveX(share, 2));
    }

    @Test
    public void runTiedTwiceToOneNodeIsCentredOnIt() {
        // Both anchors target the parent's centre node at 50. The 20-high run ends up centred
        // there, 40 to 60, despite the margins of 8 and bias 0.
        parent.verticalRun.centerNode.resolve(50);
        ConstraintChild child = new ConstraintChild();
        WidgetRun run = child.verticalRun;
        run.dimension.resolve(20);
        child.verticalBias = 0f;
        run.resolve(tie(child, Type.CENTER_Y, 8), tie(child, Type.CENTER_Y, 8), 1);
        assertRun(40, 60, run);
    }

    @Test
    public void clampDimensionKeepsTheBoundsOfItsAxis() {
        ConstraintChild child = new ConstraintChild();
        child.minWidth = 10;
        child.maxHeight = 50;
        WidgetRun run = child.horizontalRun;
        // On this run, axis 0 reads minWidth and maxWidth and axis 1 reads minHeight and
        // maxHeight. So 5 rises to minWidth 10, 70 passes because no max width is set, 5 passes
        // because no min height is set, and 70 drops to maxHeight 50.
        assertEquals(10, run.clampDimension(5, 0));
        assertEquals(70, run.clampDimension(70, 0));
        assertEquals(5, run.clampDimension(5, 1));
        assertEquals(50, run.clampDimension(70, 1));
        // With both bounds the minimum still holds.
        child.maxWidth = 60;
        child.minHeight = 20;
        assertEquals(10, run.clampDimension(5, 0));
        // 70 now falls to maxWidth 60, and 5 rises to the new minHeight 20.
        assertEquals(60, run.clampDimension(70, 0));
        assertEquals(20, run.clampDimension(5, 1));
    }

    @Test
    public void offsetNodeWaitsForItsOffsetSource() {
        WidgetRun run = new ConstraintChild().horizontalRun;
        AnchorNode centre = new AnchorNode(run);
        ValueNode half = new ValueNode(run);
        // centre follows startNode, offset by half's value (with the 1 passed alongside). It
        // resolves to 10+25=35 only once half is known.
        run.addDependency(centre, run.startNode, 1, half);
        run.dimension.resolve(50);
        run.startNode.resolve(10);
        // The start and the run's own dimension of 50 are resolved, but that is not enough without
        // the offset source.
        assertFalse(centre.resolved);
        half.resolve(25);
        assertEquals(35, centre.value);
    }
}
