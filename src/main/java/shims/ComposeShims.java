package shims;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.layout.DefaultIntrinsicMeasurable;
import androidx.compose.ui.layout.IntrinsicMinMax;
import androidx.compose.ui.layout.IntrinsicWidthHeight;
import androidx.compose.ui.layout.Measurable;

/**
 * R8 helpers that exist in no library (outlined code, privates made public), mapped from names/05-common.txt.
 */
public final class ComposeShims {
    /**
     * R8 merged Composer.Empty with the structural equality policy into one class (V.S_2), so the code holds
     * the empty marker in a policy-typed variable: this policy stands for it, and rememberedValue hands it out
     * where the composer has nothing remembered.
     */
    public static final SnapshotMutationPolicy EMPTY = new SnapshotMutationPolicy() {
        public boolean equivalent(Object a, Object b) {
            return a == b;
        }

        public String toString() {
            return "Empty";
        }
    };

    /** The marker read as Composer.Empty (V.l_2.a). */
    public static SnapshotMutationPolicy empty() {
        return EMPTY;
    }

    /** ComposerImpl.end(boolean) made public: true ends a node, false a replace group. */
    public static void end(Composer composer, boolean isNode) {
        if (isNode) {
            composer.endNode();
        } else {
            composer.endReplaceGroup();
        }
    }

    /** Composer.rememberedValue, with Composer.Empty given as EMPTY. */
    public static Object rememberedValue(Composer composer) {
        Object value = composer.rememberedValue();
        return value == Composer.Companion.getEmpty() ? EMPTY : value;
    }

    /** Outlined: ends the group before, starts a replace group and reads its remembered value. */
    public static Object restartReplaceGroup(int key, Composer composer, boolean isNode) {
        end(composer, isNode);
        composer.startReplaceGroup(key);
        return rememberedValue(composer);
    }

    /** A MutableInteractionSource remembered on first composition (app.util.AppUtils.showFileItem). */
    public static androidx.compose.foundation.interaction.MutableInteractionSource rememberInteractionSource(Composer composer) {
        androidx.compose.foundation.interaction.MutableInteractionSource source = androidx.compose.foundation.interaction.InteractionSourceKt.MutableInteractionSource();
        composer.updateRememberedValue(source);
        return source;
    }

    /** Light or dark status bar icons on a window (app.util.AppUtils.setLightStatusBars, API 30 and 35 branches). */
    public static void lightStatusBars(android.view.Window window, boolean light) {
        androidx.core.view.WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(light);
    }

    /** PathBuilder, made where R8 passed a capacity (V.P0_2's constructor). */
    public static PathBuilder pathBuilder(int capacity) {
        return new PathBuilder();
    }

    /** DefaultIntrinsicMeasurable, made where R8 passed its enums as ordinal + 1 (and a merge id). */
    public static DefaultIntrinsicMeasurable intrinsicMeasurable(Measurable measurable, int minMax, int widthHeight, int id) {
        return new DefaultIntrinsicMeasurable(measurable, minMax == 1 ? IntrinsicMinMax.Min : IntrinsicMinMax.Max,
                widthHeight == 1 ? IntrinsicWidthHeight.Width : IntrinsicWidthHeight.Height);
    }

    /** Intrinsics.sanitizeStackTrace (package-private there): drops the frames up to the last one of className. */
    public static Throwable sanitizeStackTrace(Throwable throwable, String className) {
        StackTraceElement[] stack = throwable.getStackTrace();
        int last = -1;
        for (int i = 0; i < stack.length; i++) {
            if (className.equals(stack[i].getClassName())) last = i;
        }
        throwable.setStackTrace(java.util.Arrays.copyOfRange(stack, last + 1, stack.length));
        return throwable;
    }

    /** Outlined StringBuilder tail: appends an int and a char and returns the text. */
    public static String appendIntChar(StringBuilder sb, int value, char c) {
        sb.append(value);
        sb.append(c);
        return sb.toString();
    }

    /** listOfNotNull over an array as R8 copied it for app.ui2.ComposeLambda (y6.l_2.C): an ArrayList of the non-null elements. */
    public static java.util.ArrayList filterNotNull(Object[] elements) {
        java.util.ArrayList list = new java.util.ArrayList();
        for (Object element : elements) {
            if (element != null) list.add(element);
        }
        return list;
    }
}
