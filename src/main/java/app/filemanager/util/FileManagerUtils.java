package app.filemanager.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.system.Os;

import androidx.preference.PreferenceManager;

import app.ui3.SubscriptionUi;

import com.daltalin.core.AlifEnvironment;
import com.daltalin.core.AssetArchiveFile;
import com.daltalin.core.InstallTask;
import com.daltalin.core.NormalFile;
import com.daltalin.core.StorageCheckLambda;
import com.daltalin.core.SystemEntry;
import com.daltalin.core.SystemFiles;

import java.io.File;
import java.util.ArrayList;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/**
 * Helpers shared by the file manager, settings and the toolchain install; also the base of the file manager's
 * modes (NormalMode, the select-file modes): which entries a pick adds to the selection.
 */
public abstract class FileManagerUtils {
    /** The APK update time the toolchain under filesDir/alif was installed from. */
    public static final String INSTALLED_KEY = "com.daltalin.core.key.installed_version";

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

    /**
     * Installs the toolchain when the APK changed since the last install (or never was): the native programs
     * (lib<name>.so) linked into bin, every zip asset extracted under filesDir/alif, then its post-install
     * scripts. Blocks until done; the storage check runs afterwards on the main thread.
     */
    public static Object installLibraries(Context context, AlifEnvironment environment, SubscriptionUi progress, C6.d_2 continuation) {
        try {
            long stamp = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).lastUpdateTime;
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            if (preferences.getLong(INSTALLED_KEY, -1L) == stamp) {
                return x6.n_2.a;
            }
            ArrayList files = new ArrayList();
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            File[] libraries = applicationInfo.nativeLibraryDir != null ? new File(applicationInfo.nativeLibraryDir).listFiles() : null;
            if (libraries != null) {
                for (File library : libraries) {
                    String name = library.getName();
                    if (name.startsWith("lib") && name.endsWith(".so")) {
                        String program = name.substring(3, name.length() - 3);
                        files.add(new NormalFile("bin/" + program, library, new File(environment.binDir, program)));
                    }
                }
            }
            ArrayList archives = new ArrayList();
            String[] assets = context.getAssets().list("");
            if (assets != null) {
                for (String asset : assets) {
                    if (asset.endsWith(".zip")) {
                        archives.add(new AssetArchiveFile(asset));
                    }
                }
            }
            long size = 0;
            for (Object entry : files) {
                size += ((SystemEntry) entry).getSize();
            }
            for (Object entry : archives) {
                size += ((SystemEntry) entry).getSize();
            }
            SystemFiles plan = new SystemFiles(files, archives, new ArrayList(), size);
            BuildersKt.runBlocking(Dispatchers.getIO(), new InstallTask(true, plan, true, context, environment, progress, new M6.w_2(), null));
            preferences.edit().putLong(INSTALLED_KEY, stamp).apply();
            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new StorageCheckLambda(context, null));
            return x6.n_2.a;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
