package app.modifier;

/**
 * Modifier helpers (written from app.ui2.ComposeLambda kind 5's call; no file holds it).
 */
public final class ModifierExtensions {
    /** The modifier where the flag is set, else the empty Modifier (what it adds no file shows: the plainest reading of its name). */
    public static final i0.r_2 conditional(i0.r_2 modifier, boolean enabled) {
        return enabled ? modifier : (i0.r_2) (Object) EmptyModifier.INSTANCE;
    }
}
