package semantics;

/** Values by key (app.util.AppUtils.getMapValue). */
public final class StateHolder {
    public final java.util.Map values = new java.util.HashMap();
}
