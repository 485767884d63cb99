/*
 * Runs the setup for a disposable effect, or a failure handler, chosen by kind. Kind 0 attaches a
 * new EditorSpanWatcher over the whole text, and kind 1 registers the given shared-preference
 * listener. Each returns a CleanupAction (kind 0 or 10) holding the same instance, so the removal
 * matches the registration. Any other kind calls d() on the owner and returns n_2.a.
 */
package editor.callbacks;

import M6.k_2;

import V.G_2;
import V.Y_2;

import android.content.SharedPreferences;

import q7.h_2;

import x6.n_2;

import app.text2.EditableSpanned;

import L6.c_2;

public final class DisposableEffectFactory implements c_2, okhttp3.Callback {
   public final int kind;
   public final Object owner;
   public final Object listener;

   public DisposableEffectFactory(Object owner, int kind, Object listener) {
      this.kind = kind;
      this.owner = owner;
      this.listener = listener;
   }

   @Override
   public final Object l(Object argument) {
      Object listener = this.listener;
      Object owner = this.owner;
      switch(this.kind) {
      case 0:
         k_2.f("$this$DisposableEffect", (G_2)argument);
         Y_2 state = (Y_2)listener;
         EditableSpanned text = (EditableSpanned)owner;
         EditorSpanWatcher watcher = new EditorSpanWatcher(text, state);
         // Covering the whole text lets the watcher receive callbacks for spans anywhere in it.
         text.setSpanOverAll(watcher, 0);
         argument = new CleanupAction(text, 0, watcher);
         break;
      case 1:
         k_2.f("$this$DisposableEffect", (G_2)argument);
         SharedPreferences preferences = (SharedPreferences)owner;
         SharedPreferences.OnSharedPreferenceChangeListener changeListener = (SharedPreferences.OnSharedPreferenceChangeListener)listener;
         preferences.registerOnSharedPreferenceChangeListener(changeListener);
         argument = new CleanupAction(preferences, 10, changeListener);
         break;
      default:
         Throwable cause = (Throwable)argument;

         // Any exception from d() is swallowed, so this branch always reaches its return value.
         try {
            ((h_2)owner).d();
         } catch (Throwable ignored) {
         }

         argument = n_2.a;
      }

      return argument;
   }

   // The last kind is also the call's okhttp Callback (coil's ContinuationCallback, which the left-out
   // app.ui.common.ComposeUtils.awaitResponse enqueues): the response resumes the waiting coroutine, a failure
   // resumes it with the error unless the call was cancelled.
   @Override
   public final void onResponse(okhttp3.Call call, okhttp3.Response response) {
      ((kotlin.coroutines.Continuation)this.listener).resumeWith(response);
   }

   @Override
   public final void onFailure(okhttp3.Call call, java.io.IOException e) {
      // A cancelled call never resumes the continuation.
      if(!call.isCanceled()) {
         ((kotlin.coroutines.Continuation)this.listener).resumeWith(kotlin.ResultKt.createFailure(e));
      }
   }
}
