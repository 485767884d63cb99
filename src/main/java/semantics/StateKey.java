package semantics;

/** A key of a StateHolder (app.util.AppUtils.getMapValue). */
public final class StateKey {
}
