/*
 * Does no work beyond casting its arguments, passing the receiver and file to M6.k_2.f, and
 * returning x6.n_2.a.
 */
package app.storage;

import app.ui3.NodeRoute;

import java.io.File;

public final class EmptyFileAction implements L6.g_2 {
    public static final EmptyFileAction INSTANCE = new EmptyFileAction();

    @Override
    public final Object n(Object receiver, Object fileArg, Object composerArg, Object changedArg) {
        NodeRoute nodeRoute = (NodeRoute) receiver;
        File file = (File) fileArg;
        ((Number) changedArg).intValue();
        M6.k_2.f("<this>", nodeRoute);
        M6.k_2.f("it", file);
        return x6.n_2.a;
    }
}
