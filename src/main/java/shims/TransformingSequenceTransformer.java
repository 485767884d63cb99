package shims;

import java.lang.reflect.Field;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/**
 * Reads the element function of a mapped sequence, as R8's inlined code did with its private field.
 */
public final class TransformingSequenceTransformer {
    public static Function1 transformer(Sequence mapped) {
        try {
            Field field = mapped.getClass().getDeclaredField("transformer");
            field.setAccessible(true);
            return (Function1) field.get(mapped);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
