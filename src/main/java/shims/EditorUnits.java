package shims;

import android.content.Context;

import units.DimensionUnit;

/** R8-merged unit conversion of the editor (dialogs/support.ChoiceDialog holders): dp and px. */
public final class EditorUnits {
    public static float convert(Context context, float value, DimensionUnit from, DimensionUnit to) {
        if (from == to) {
            return value;
        }
        float density = context.getResources().getDisplayMetrics().density;
        return from == DimensionUnit.DP ? value * density : value / density;
    }
}
