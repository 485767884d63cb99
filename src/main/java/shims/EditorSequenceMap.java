package shims;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.FlatteningSequence;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** Sequence.map, flatMap and filter for R8's merged sequence constructors; the last int operand is R8's class kind. */
public final class EditorSequenceMap {
    public static Sequence map(Sequence source, Function1 transformer, int kind) {
        return SequencesKt.map(source, transformer);
    }

    /** Sequence.flatMap: each element's sequence, through the iterator function. */
    public static Sequence flatten(Sequence source, Function1 transformer, Function1 iterator) {
        return new FlatteningSequence(source, transformer, iterator);
    }

    /** flatMap's iterator function: a sequence's iterator. */
    public static Function1 sequenceIterator() {
        return it -> ((Sequence) it).iterator();
    }

    /** Sequence.filter. */
    public static Sequence filter(Sequence source, Function1 predicate, int kind) {
        return SequencesKt.filter(source, predicate);
    }
}
