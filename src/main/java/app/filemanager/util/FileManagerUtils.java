package app.filemanager.util;

import android.system.Os;

import app.ui3.SubscriptionUi;

import com.daltalin.core.SystemFiles;

import java.io.File;

/**
 * Helpers shared by the file manager, settings and the toolchain install; also the base of the file manager's
 * modes (NormalMode, the select-file modes): which entries a pick adds to the selection.
 */
public abstract class FileManagerUtils {

    /** Filled.FullscreenExit, built on first use by Window2's exit-fullscreen button. */
    public static vector.VectorIcon outlinedIconCache;

    /** Outlined.Edit, built on first use by MainGroup's rail icon. */
    public static v0.e_2 headerIconCache;

    protected FileManagerUtils() {
    }

    /** The kind of entry this mode selects. */
    public abstract app.storage.SelectionType getDefaultTheme();

    /** The selection after node is picked. */
    public abstract W6.d_2 transformEffect(app.storage.FileNode2 node, W6.d_2 selection);

    /** The selection after nodes are picked together. */
    public abstract W6.d_2 transformEffects(java.util.Collection nodes, W6.d_2 selection);

    /** Makes link a symbolic link to target, replacing what was there. */
    public static void replaceWithSymlink(File link, String target) {
        try {
            File parent = link.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            link.delete();
            Os.symlink(target, link.getPath());
        } catch (android.system.ErrnoException e) {
            throw new RuntimeException(e);
        }
    }

    /** Counts steps of the install plan into the ref and the progress shown. */
    public static void updateInstallProgress(M6.w_2 done, SubscriptionUi progress, SystemFiles plan, long steps) {
        done.element += steps;
        progress.done = Math.min(done.element, plan.size);
    }
}
