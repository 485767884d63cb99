package shims;

import kotlin.jvm.internal.Ref;

/** Ref.ObjectRef under R8's one-operand constructor (the operand is R8's class kind, always 0 here). */
public final class EditorObjectRef {
    public static Ref.ObjectRef create(int kind) {
        return new Ref.ObjectRef();
    }
}
