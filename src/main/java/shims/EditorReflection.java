package shims;

import kotlin.jvm.internal.ReflectionFactory;

/** The delegated-property metadata R8 built inline: a local property's reference, and Reflection's factory, which R8 read (only to check it) in the delegated-property set-ups; the real field is private. */
public final class EditorReflection {
    static final ReflectionFactory FACTORY = new ReflectionFactory();

    /** A local delegated property's metadata (PropertyReference0Impl), as R8's merged constructor built it. */
    public static kotlin.reflect.KProperty0 property0(Object receiver, Class owner, String name, String signature, int flags) {
        return new kotlin.jvm.internal.PropertyReference0Impl(receiver, owner, name, signature, flags);
    }

    public static ReflectionFactory factory() {
        return FACTORY;
    }
}
