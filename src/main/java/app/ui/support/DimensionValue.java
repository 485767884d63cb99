package app.ui.support;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;

import app.ui3.Orientation;

/**
 * A split of two panes along one axis: the size of the first pane in dp (value; NaN: half of the
 * whole) and the whole size (total), as snapshot states.
 */
public final class DimensionValue {
    public final MutableFloatState value;
    public final MutableFloatState total;
    public final Orientation orientation;

    public DimensionValue(float size) {
        this.value = PrimitiveSnapshotStateKt.mutableFloatStateOf(size);
        this.total = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0f);
        this.orientation = null;
    }

    /** Not yet sized: the panes share the axis equally. */
    public DimensionValue(Orientation orientation) {
        this.value = PrimitiveSnapshotStateKt.mutableFloatStateOf(Float.NaN);
        this.total = PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0f);
        this.orientation = orientation;
    }

    public final float firstSize() {
        float size = this.value.getFloatValue();
        return Float.isNaN(size) ? this.total.getFloatValue() / 2.0f : size;
    }

    public final float secondSize() {
        return Math.max(0.0f, this.total.getFloatValue() - firstSize());
    }
}
