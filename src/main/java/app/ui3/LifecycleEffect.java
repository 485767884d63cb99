/*
 * The body of a DisposableEffect. It registers an ActivityCallbacks with the activity's
 * Application, so the five lifecycle callbacks fire for that activity only. The returned
 * CleanupAction holds the same application and the same callbacks instance, so disposal acts on
 * exactly the listener that was added here.
 */
package app.ui3;

import android.app.Activity;
import android.app.Application;
import app.fn.Function0;
import app.fn.Function1;
import app.runtime.DisposableEffectScope;
import app.util2.Intrinsics;
import editor.callbacks.CleanupAction;

public final class LifecycleEffect implements Function1 {
	
	public final Activity activity;
	
	public final Function0 onStart;
	
	public final Function0 onResume;
	
	public final Function0 onPause;
	
	public final Function0 onStop;
	
	public final Function0 onDestroy;
	
	public LifecycleEffect(final Activity activity, final Function0 onStart, final Function0 onResume, final Function0 onPause, final Function0 onStop, final Function0 onDestroy) {
		
		this.activity = activity;
		this.onStart = onStart;
		this.onResume = onResume;
		this.onPause = onPause;
		this.onStop = onStop;
		this.onDestroy = onDestroy;
	}
	
	@Override
	public final Object invoke(final Object it) {
		DisposableEffectScope $this$DisposableEffect = (DisposableEffectScope) it;
		Intrinsics.checkNotNullParameter("$this$DisposableEffect", $this$DisposableEffect);
		final Activity activity = this.activity;
		final Function0 onStop = this.onStop;
		final Function0 onDestroy = this.onDestroy;
		final Function0 onStart = this.onStart;
		final Function0 onResume = this.onResume;
		final Function0 onPause = this.onPause;
		// The arguments go in the order start, resume, pause, stop, destroy, which matches the
		// ActivityCallbacks constructor, not the order in which the locals are read above.
		final ActivityCallbacks callbacks = new ActivityCallbacks(activity, onStart, onResume, onPause, onStop, onDestroy);
		final Application application = activity.getApplication();
		application.registerActivityLifecycleCallbacks(callbacks);
		// unregisters the callbacks when the effect is disposed
		return new CleanupAction(application, 8, callbacks);
	}
}
