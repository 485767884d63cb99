package shims;

import androidx.compose.ui.semantics.SemanticsConfiguration;

import java.lang.reflect.Constructor;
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

    /** JsonParser.nextToken as Kotlin calls it (no checked exceptions): its IOException passes unchanged. */
    public static com.fasterxml.jackson.core.JsonToken nextToken(com.fasterxml.jackson.core.JsonParser parser) {
        return ComposeUtilsShims.<RuntimeException>nextToken0(parser);
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> com.fasterxml.jackson.core.JsonToken nextToken0(com.fasterxml.jackson.core.JsonParser parser) throws E {
        try {
            return parser.nextToken();
        } catch (java.io.IOException e) {
            throw (E) e;
        }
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

    /** compose-ui's ScrollCaptureCandidate (package-private there; R8 built it in place): made through its constructor. */
    public static Object scrollCaptureCandidate(androidx.compose.ui.semantics.SemanticsNode node, int depth, androidx.compose.ui.unit.IntRect bounds, androidx.compose.ui.layout.LayoutCoordinates coordinates) {
        try {
            Constructor<?> candidate = Class.forName("androidx.compose.ui.scrollcapture.ScrollCaptureCandidate").getDeclaredConstructors()[0];
            candidate.setAccessible(true);
            return candidate.newInstance(node, depth, bounds, coordinates);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
