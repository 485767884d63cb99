package shims;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** Sequence.map for R8's merged TransformingSequence constructor; the last operand is R8's class kind. */
public final class EditorSequenceMap {
    public static Sequence map(Sequence source, Function1 transformer, int kind) {
        return SequencesKt.map(source, transformer);
    }
}
