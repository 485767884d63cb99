package shims;

import java.lang.reflect.Field;
import kotlin.sequences.Sequence;

/**
 * Reads the source sequence of a mapped sequence, as R8's inlined code did with its private field.
 */
public final class TransformingSequenceSource {
    public static Sequence source(Sequence mapped) {
        try {
            Field field = mapped.getClass().getDeclaredField("sequence");
            field.setAccessible(true);
            return (Sequence) field.get(mapped);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
