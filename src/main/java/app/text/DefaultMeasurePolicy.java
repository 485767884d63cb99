package app.text;

import app.startup.StartupException;
import app.text.measure.MeasureSpecUtils;

/**
 * A [ContainerNode] whose measured size is at least the engine's viewport minus its padding.
 */
public final class DefaultMeasurePolicy extends ContainerNode {

    public DefaultMeasurePolicy(EditorContext context) {
        super(context);
    }

    /**
     * Widens the parent's result on each axis to at least the viewport minus padding, resolved
     * against the incoming spec, and keeps the parent's measured state.
     */
    @Override
    public final long resolveMeasure(long forceMeasure, long incomingSpec2, long incomingSpec) {
        // First, call the parent and get what it measured.
        long measured = super.resolveMeasure(forceMeasure, incomingSpec2, incomingSpec);

        // Only the mode of the parent's result chooses the branch.
        MeasureOutcome mode2 = MeasureSpecs.getMode(measured);
        if (mode2 instanceof Unspecified) {
            // An unspecified parent result passes through unchanged.
            return MeasureSpecs.UNSPECIFIED;
        } else if (mode2 instanceof MeasuredState) {
            RenderingEngine engine = context.engine;
            // Example: a viewport of 1080 with padding 16 on each side gives 1048 before
            // resolveSize applies the spec.
            int widthViewable = engine.viewportWidth - engine.paddingLeft - engine.paddingRight;
            int width = MeasureSpecUtils.resolveSize(widthViewable, incomingSpec2);
            int heightViewable = context.engine.viewportHeight - context.engine.paddingTop -
                    context.engine.paddingBottom;
            int height = MeasureSpecUtils.resolveSize(heightViewable, incomingSpec);

            // Then compare the height and width with the ones chosen by the parent,
            // picking whichever is largest.
            width = Math.max(width, MeasureSpecs.getWidth(measured));
            height = Math.max(height, MeasureSpecs.getHeight(measured));
            // Re-packs with the same state, so a partial measure stays partial.
            switch (((MeasuredState) mode2)) {
                case PARTIALLY_MEASURED:
                    return MeasureSpecs.pack(MeasuredState.PARTIALLY_MEASURED, width, height);
                case COMPLETELY_MEASURED:
                    return MeasureSpecs.pack(MeasuredState.COMPLETELY_MEASURED, width, height);
                default:
                    throw new StartupException();
            }
        } else if (mode2 instanceof Exactly) {
            // An Exactly outcome is treated as impossible here.
            throw new AssertionError();
        } else {
            throw new StartupException();
        }
    }
}
