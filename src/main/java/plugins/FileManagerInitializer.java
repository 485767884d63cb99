package plugins;

/**
 * The file manager's step when a context is built (ServiceRegistry.initializers): its windows and services are
 * made elsewhere, so there is nothing to prepare.
 */
public final class FileManagerInitializer extends E6.j_2 implements L6.e_2 {

    public FileManagerInitializer(int arity, C6.d_2 completion) {
        super(arity, completion);
    }

    @Override
    public final C6.d_2 b(C6.d_2 completion, Object value) {
        return new FileManagerInitializer(2, completion);
    }

    @Override
    public final Object g(Object context, Object completion) {
        return ((FileManagerInitializer) b((C6.d_2) completion, context)).r(x6.n_2.a);
    }

    @Override
    public final Object r(Object result) {
        p5.p_2.m(result);
        return x6.n_2.a;
    }
}
