/*
 * Registers lifecycle callbacks on the stored activity when l runs, and returns a
 * DisposableEffectResult whose dispose removes them. Created, started, resumed, paused and stopped
 * events each pass their stored hook to run. Each call of l makes and registers a fresh callbacks
 * object. Calling l twice without dispose in between would make every event reach its hook twice.
 */
package L3;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * z0.ComposeUtils.ActivityLifecycleEffect's effect: while in the composition, the activity's lifecycle
 * callbacks run the given hooks (a null hook does nothing); leaving it unregisters them.
 */
public final class ActivityCallbacksObserver implements L6.c_2 {
   public final Activity activity;
   public final L6.a_2 onCreate;
   public final L6.a_2 onStart;
   public final L6.a_2 onResume;
   public final L6.a_2 onPause;
   public final L6.a_2 onStop;

   public ActivityCallbacksObserver(Activity activity, L6.a_2 onCreate, L6.a_2 onStart, L6.a_2 onResume, L6.a_2 onPause, L6.a_2 onStop) {
      this.activity = activity;
      this.onCreate = onCreate;
      this.onStart = onStart;
      this.onResume = onResume;
      this.onPause = onPause;
      this.onStop = onStop;
   }

   /**
    * A null hook is skipped, so the caller may leave any of the five unset.
    */
   static void run(L6.a_2 hook) {
      if(hook != null) {
         hook.c();
      }
   }

   @Override
   public final Object l(Object scope) {
      // The same object is registered and later unregistered, so dispose removes exactly what this
      // l added. Saving state and destruction call no hook.
      final Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
         public void onActivityCreated(Activity a, Bundle state) { run(onCreate); }
         public void onActivityStarted(Activity a) { run(onStart); }
         public void onActivityResumed(Activity a) { run(onResume); }
         public void onActivityPaused(Activity a) { run(onPause); }
         public void onActivityStopped(Activity a) { run(onStop); }
         public void onActivitySaveInstanceState(Activity a, Bundle state) {}
         public void onActivityDestroyed(Activity a) {}
      };
      final Activity target = this.activity;
      // A null activity registers nothing, and the returned dispose then does nothing as well.
      if(target != null) {
         target.registerActivityLifecycleCallbacks(callbacks);
      }
      return new androidx.compose.runtime.DisposableEffectResult() {
         public void dispose() {
            if(target != null) {
               target.unregisterActivityLifecycleCallbacks(callbacks);
            }
         }
      };
   }
}
