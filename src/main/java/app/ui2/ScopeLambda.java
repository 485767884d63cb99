package app.ui2;

import app.filemanager.plugins.PluginBase;
import app.filemanager.plugins.PluginHost;
import app.ui3.NodeRoute;

import java.io.File;

/**
 * Restart blocks of the file manager's plugin rows (R8 merged them, the kind picks one): 20 draws PluginHost's
 * plugins of a folder again, 21 one plugin's row.
 */
public final class ScopeLambda implements L6.e_2 {
    public final Object receiver;
    public final NodeRoute route;
    public final File file;
    public final int changed;
    public final int kind;

    public ScopeLambda(Object receiver, NodeRoute route, File file, int changed, int kind) {
        this.receiver = receiver;
        this.route = route;
        this.file = file;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object g(Object composer, Object ignored) {
        int flags = V.d_2.Z(this.changed | 1);
        switch (this.kind) {
            case 20:
                ((PluginHost) this.receiver).renderPlugins(this.route, this.file, (V.p_2) composer, flags);
                return x6.n_2.a;
            default:
                ((PluginBase) this.receiver).renderDir(this.route, this.file, (V.p_2) composer, flags);
                return x6.n_2.a;
        }
    }
}
