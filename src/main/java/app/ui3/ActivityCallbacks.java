/*
 * An Application-wide activity lifecycle listener that forwards start, resume, pause, stop and
 * destroy events to optional callbacks, but only for the one Activity it was built with. The
 * Application reports events for every activity, so each forwarding handler first compares the
 * event's activity with the stored one by reference and ignores all others. Create and save-state
 * events have no callback and only null-check their parameters.
 */
package app.ui3;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import app.fn.Function0;
import app.util2.Intrinsics;

public final class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
   /**
    * Compared with == rather than equals, so only this exact instance triggers the callbacks.
    */
   public final Activity activity;
   /**
    * Any of the five callbacks may be null, and a null callback turns the matching event into a
    * no-op.
    */
   public final Function0 onStart;
   public final Function0 onResume;
   public final Function0 onPause;
   public final Function0 onStop;
   public final Function0 onDestroy;

   public ActivityCallbacks(Activity activity, Function0 onStart, Function0 onResume, Function0 onPause, Function0 onStop, Function0 onDestroy) {
      this.activity = activity;
      this.onStart = onStart;
      this.onResume = onResume;
      this.onPause = onPause;
      this.onStop = onStop;
      this.onDestroy = onDestroy;
   }

   @Override
   public final void onActivityCreated(Activity activity, Bundle bundle) {
      // Only the null check runs here; creation is not forwarded to any callback.
      Intrinsics.checkNotNullParameter("activity", activity);
   }

   @Override
   public final void onActivityDestroyed(Activity activity) {
      Intrinsics.checkNotNullParameter("activity", activity);
      // Events for other activities fall through without invoking anything.
      if (activity == this.activity) {
         Function0 it = this.onDestroy;
         if (it != null) {
            it.invoke();
         }
      }
   }

   @Override
   public final void onActivityPaused(Activity activity) {
      Intrinsics.checkNotNullParameter("activity", activity);
      if (activity == this.activity) {
         Function0 it = this.onPause;
         if (it != null) {
            it.invoke();
         }
      }
   }

   @Override
   public final void onActivityResumed(Activity activity) {
      Intrinsics.checkNotNullParameter("activity", activity);
      if (activity == this.activity) {
         Function0 it = this.onResume;
         if (it != null) {
            it.invoke();
         }
      }
   }

   @Override
   public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
      Intrinsics.checkNotNullParameter("activity", activity);
      Intrinsics.checkNotNullParameter("outState", outState);
   }

   @Override
   public final void onActivityStarted(Activity activity) {
      Intrinsics.checkNotNullParameter("activity", activity);
      if (activity == this.activity) {
         Function0 it = this.onStart;
         if (it != null) {
            it.invoke();
         }
      }
   }

   @Override
   public final void onActivityStopped(Activity activity) {
      Intrinsics.checkNotNullParameter("activity", activity);
      if (activity == this.activity) {
         Function0 it = this.onStop;
         if (it != null) {
            it.invoke();
         }
      }
   }
}
