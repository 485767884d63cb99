package shims;

import androidx.compose.ui.layout.MeasurePolicy;
import java.lang.reflect.Field;

/** R8's read of a private object of compose ui in app/editor3/EditorHelpers.kt (g1.e_2.b). */
public final class EditorHelperShims {
    // the measure policy of compose ui's dialog layout (its DialogLayout), which only its own file may name
    public static MeasurePolicy dialogMeasurePolicy() {
        try {
            Field instance = Class.forName("androidx.compose.ui.window.AndroidDialog_androidKt$DialogLayout$1").getDeclaredField("INSTANCE");
            instance.setAccessible(true);
            return (MeasurePolicy) instance.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
