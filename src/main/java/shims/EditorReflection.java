package shims;

import kotlin.jvm.internal.ReflectionFactory;

/** Reflection's factory, which R8 read (only to check it) in the delegated-property set-ups; the real field is private. */
public final class EditorReflection {
    static final ReflectionFactory FACTORY = new ReflectionFactory();

    public static ReflectionFactory factory() {
        return FACTORY;
    }
}
