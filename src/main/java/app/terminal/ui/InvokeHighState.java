package app.terminal.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;

import androidx.preference.PreferenceManager;

import app.ui3.SubscriptionUi;

import com.daltalin.core.AlifEnvironment;
import com.daltalin.core.AppContextWrapper;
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
import kotlinx.coroutines.InterruptibleKt;

/**
 * Initializer of the terminal module (kind 2), run with each project context: installs the toolchain under
 * filesDir/alif (when the APK changed) on the IO dispatcher before the context is used.
 */
public final class InvokeHighState extends E6.j_2 implements L6.e_2 {
	/** The APK update time the toolchain under filesDir/alif was installed from. */
	public static final String INSTALLED_KEY = "com.daltalin.core.key.installed_version";

	public final int kind;
	public Object result;

	public InvokeHighState(int kind, C6.d_2 continuation) {
		super(2, continuation);
		this.kind = kind;
	}

	@Override
	public final C6.d_2 b(C6.d_2 completion, Object obj) {
		InvokeHighState state = new InvokeHighState(this.kind, completion);
		state.result = obj;
		return state;
	}

	@Override
	public final Object g(Object obj, Object obj2) {
		return ((InvokeHighState) b((C6.d_2) obj2, obj)).r(x6.n_2.a);
	}

	@Override
	public final Object r(Object obj) {
		p5.p_2.m(obj);
		if (this.result instanceof AppContextWrapper) {
			AppContextWrapper context = (AppContextWrapper) this.result;
			this.result = x6.n_2.a;
			return InterruptibleKt.runInterruptible(Dispatchers.getIO(),
					() -> {
						try {
							return install(context, context.project, new SubscriptionUi());
						} catch (RuntimeException e) {
							// the editor works without the toolchain: the failure is logged, the next start tries again
							android.util.Log.e("com.daltalin.core.data", "Installing the toolchain failed", e);
							return x6.n_2.a;
						}
					}, this);
		}
		return x6.n_2.a;
	}

	/**
	 * Installs the toolchain when the APK changed since the last install (or never was): the native programs
	 * (lib<name>.so) linked into bin, every zip asset extracted under filesDir/alif, then its post-install
	 * scripts. Blocks until done; the storage check runs afterwards on the main thread.
	 */
	public static Object install(Context context, AlifEnvironment environment, SubscriptionUi progress) {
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
