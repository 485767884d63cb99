package app.text;

import java.util.HashMap;

import app.compose.helpers.ComposeUiHelpers;
import app.startup.StartupException;
import app.text.measure.MeasureSpecUtils;
import app.text.spec.SpecFactory;
import app.text2.MeasureMode;
import nodes.ListNode;
import app.util3.TimeUtils;
import editor.CanvasRenderer;

/**
 * A renderer that draws nothing on its own and only measures and places its children.
 * Its size is determined by its children's size and arrangement.
 */
public class ContainerNode extends Renderer {

    public ContainerNode(EditorContext context) {
        super(context);
    }

    /**
     * Measures the children and returns the packed size of this node with its measure state.
     */
    @Override
    public final long measure(long measureSpec, long measureSpec2) {
        // The low 31 bits hold the size. Example: low bits 0x80000064 give 100.
        int widthSize = (int) measureSpec & 0x7fffffff;
        MeasureMode widthMode = MeasureSpecUtils.getMeasureMode(measureSpec);
        int heightSize = (int) measureSpec2 & 0x7fffffff;
        MeasureMode heightMode = MeasureSpecUtils.getMeasureMode(measureSpec2);

        MeasureMode childWidthMeasureMode = MeasureMode.UNSPECIFIED;
        SpecFactory.make(widthSize, childWidthMeasureMode);
        MeasureMode childHeightMeasureMode = MeasureMode.UNSPECIFIED;
        SpecFactory.make(heightSize, childHeightMeasureMode);

        long childHeightMeasureSpec;
        long childWidthMeasureSpec;

        // An unspecified dimension stays unspecified for children, any other becomes AT_MOST.
        MeasureMode UNSPECIFIED = MeasureMode.UNSPECIFIED;
        // A bounded dimension becomes an upper limit. Example: a height of 500 becomes AT_MOST 500
        // for the children.
        childHeightMeasureSpec = (heightMode != UNSPECIFIED)
                ? SpecFactory.make(heightSize, MeasureMode.AT_MOST)
                : SpecFactory.make(heightSize, childHeightMeasureMode);
        MeasureMode UNSPECIFIED2 = MeasureMode.UNSPECIFIED;
        childWidthMeasureSpec = (widthMode != UNSPECIFIED2)
                ? SpecFactory.make(widthSize, MeasureMode.AT_MOST)
                : SpecFactory.make(widthSize, childWidthMeasureMode);

        // Measure children that need it; stop once a child is detached from this node
        // or the engine's time budget is used up.
        for (ListNode node = mMeasurePolicies.head; node != null; node = node.next) {
            Renderer child = (Renderer) node;
            if (child.needsMeasure()) {
                child.remeasure(childWidthMeasureSpec, childHeightMeasureSpec);
                // If remeasure moved the child to another parent, the loop stops and the rest wait
                // for a later pass.
                if (child.parent != this) {
                    break;
                }
                RenderingEngine engine = this.context.engine;
                // The budget is checked only after a child is measured, so a single child may run
                // past it.
                if (TimeUtils.now() - engine.layoutStartTime >= engine.layoutTimeBudget) {
                    break;
                }
            }
        }

        // The first measure mode leaves the width unbounded.
        int width = widthSize;
        // Ordinals 1 and 2 keep widthSize, and any other mode throws.
        switch (MeasureSpecUtils.getMeasureMode(measureSpec).ordinal()) {
            case 0:
                width = Integer.MAX_VALUE;
                break;
            case 1:
            case 2:
                break;
            default:
                throw new StartupException();
        }
        HashMap childDimensions = new HashMap();
        // Height is left unbounded, with origin 0,0 and z 0, because this call only finds the
        // children's extents.
        ComposeUiHelpers.layoutBoundedRanges(mMeasurePolicies, 0, 0, width,
                Integer.MAX_VALUE, 0, childDimensions);

        // Setting the width, height to the maximum extents of the placed children.
        int currentWidth = 0;
        int currentHeight = 0;
        for (Object next : childDimensions.values()) {
            RendererData renderer = (RendererData) next;
            int offsetX = renderer.x;
            int offsetY = renderer.y;
            Renderer renderer2 = renderer.renderer;
            // The extent is offset plus size. Example: a child at x 10 with width 90 needs a width
            // of 100.
            currentWidth = Math.max(currentWidth, renderer2.getWidth() + offsetX);
            currentHeight = Math.max(currentHeight, renderer.height + offsetY);
        }

        // The children's extent is then fitted to the incoming specs.
        int width2 = MeasureSpecUtils.resolveSize(currentWidth, measureSpec);
        int height2 = MeasureSpecUtils.resolveSize(currentHeight, measureSpec2);

        // While incomplete, use PARTIALLY_MEASURED.
        return (childCount == 0)
                ? MeasureSpecs.pack(MeasuredState.COMPLETELY_MEASURED, width2, height2)
                : MeasureSpecs.pack(MeasuredState.PARTIALLY_MEASURED, width2, height2);
    }

    /**
     * This node draws nothing on its own.
     */
    @Override
    public final void draw(CanvasRenderer canvas) {
    }

    /**
     * Lays out the children within this node's bounds and places each of them.
     */
    @Override
    public final void arrangeChildren() {
        // Unlike measure, layout uses this node's actual bounds and z-order and passes each child
        // its computed size and position.
        int leftBound = getStartBound();
        int topBound = getTopBound();
        int rightBound = getEndBound();
        int bottomBound = getBottomBound();
        int zOrder = getZOrder();

        HashMap layoutInfo = new HashMap();
        ComposeUiHelpers.layoutBoundedRanges(mMeasurePolicies, leftBound,
                topBound, rightBound, bottomBound, zOrder, layoutInfo);

        // HashMap order is unspecified, so children are placed in no fixed order.
        for (Object placement : layoutInfo.values()) {
            RendererData data = (RendererData) placement;
            int relativeLeft = data.x;
            int relativeTop = data.y;
            int relativeZ = data.z;
            int width = data.width;
            int height = data.height;
            data.renderer.place(width, height, relativeLeft, relativeTop, relativeZ);
        }
    }
}
