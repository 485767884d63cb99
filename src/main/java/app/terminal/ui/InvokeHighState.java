package app.terminal.ui;

import app.filemanager.util.FileManagerUtils;
import app.ui3.SubscriptionUi;

import com.daltalin.core.AppContextWrapper;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.InterruptibleKt;

/**
 * Initializer of the terminal module (kind 2), run with each project context: installs the toolchain under
 * filesDir/alif (when the APK changed) on the IO dispatcher before the context is used.
 */
public final class InvokeHighState extends E6.j_2 implements L6.e_2 {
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
							return FileManagerUtils.installLibraries(context, context.project, new SubscriptionUi(), null);
						} catch (RuntimeException e) {
							// the editor works without the toolchain: the failure is logged, the next start tries again
							android.util.Log.e("com.daltalin.core.data", "Installing the toolchain failed", e);
							return x6.n_2.a;
						}
					}, this);
		}
		return x6.n_2.a;
	}
}
