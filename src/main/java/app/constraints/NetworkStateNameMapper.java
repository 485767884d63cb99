/*
 * Single-argument function that turns a constraint controller into the simple name of its class.
 * ConstraintHeap.areConstraintsMet uses it to label controllers in its log line.
 */
package app.constraints;

public final class NetworkStateNameMapper extends M6.l_2 implements L6.c_2 {
    /**
     * Shared instance created with arity 1, matching the one argument that l accepts.
     */
    public static final NetworkStateNameMapper INSTANCE = new NetworkStateNameMapper(1);

    public NetworkStateNameMapper(int arity) {
        super(arity);
    }

    @Override
    public final Object l(Object obj) {
        F2.d_2 controller = (F2.d_2) obj;
        M6.k_2.f("it", controller);
        return controller.getClass().getSimpleName();
    }
}
