package shims;

import androidx.compose.ui.semantics.SemanticsConfiguration;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;

/** R8 helpers of z0.ComposeUtils that no library holds (names/12-window.txt). */
public final class ComposeUtilsShims {
    /** Ref.BooleanRef under R8's one-operand constructor (the operand is R8's class kind, always 0 here). */
    public static kotlin.jvm.internal.Ref.BooleanRef booleanRef(int kind) {
        return new kotlin.jvm.internal.Ref.BooleanRef();
    }

    /** R8's ordinal of an unboxed enum value (stored as ordinal + 1). */
    public static int ordinal(int value) {
        return value - 1;
    }

    /** SemanticsConfiguration's property map (private there; R8 read it as a field): a LinkedHashMap. */
    public static LinkedHashMap semanticsProps(SemanticsConfiguration config) {
        try {
            Field props = SemanticsConfiguration.class.getDeclaredField("props");
            props.setAccessible(true);
            return (LinkedHashMap) props.get(config);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
