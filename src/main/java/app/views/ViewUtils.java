package app.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;

import units.DimensionUnit;

/** View helpers of the editor's action bar: unit conversion and the buttons' pressed background. */
public final class ViewUtils {
    /** A size in one unit converted to the other, at the screen density. */
    public static float convertUnits(float density, float value, DimensionUnit from, DimensionUnit to) {
        if (from == to) {
            return value;
        }
        return from == DimensionUnit.DP ? value * density : value / density;
    }

    /** A ripple over the button's bounds, in a translucent grey. */
    public static Drawable rippleBackground(Context context) {
        return new RippleDrawable(ColorStateList.valueOf(0x33000000), null, new ColorDrawable(0xffffffff));
    }
}
