/*
 * Picks the receiver for an intent. It gathers the window manager's IntentReceiver windows and all
 * services, sorts them with PriorityComparator, and offers the intent to each in turn until one
 * accepts. A receiver whose receive method carries ReceiverFilter is asked only after the intent
 * passes the action, scheme, path and MIME type checks.
 */
package com.daltalin.core;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.util.Collection;
import java.util.ListIterator;
import java.util.regex.Pattern;

public final class IntentDispatcher {
  public final AppContextWrapper context;

  public IntentDispatcher(AppContextWrapper appContextWrapper) {
    this.context = appContextWrapper;
  }

  public final IntentReceiver findReceiver(Intent intent) {
    try {
      M6.k_2.f("intent", intent);
      z6.b_2 receivers = p7.b_2.d();
      AppContextWrapper context = this.context;
      receivers.addAll(context.getWindowManager().findWindows(IntentReceiver.class));
      receivers.addAll((Collection)context.getServiceManager().services);
      y6.s_2.v(receivers, PriorityComparator.INSTANCE);
      ListIterator listIterator = p7.b_2.b(receivers).listIterator(0);
      IntentReceiver intentReceiver;
      Object receivedBy;
      while (true) {
        H0.q_2 iterator = (H0.q_2)listIterator;
        boolean hasNext = iterator.hasNext();
        // Both values are reset on every pass. Running off the end therefore returns and logs
        // null, while a break keeps the accepting receiver.
        intentReceiver = null;
        receivedBy = null;
        if (!hasNext) {
          break;
        }
        intentReceiver = (IntentReceiver)iterator.next();

        // getMethod returns the public receive(Intent) seen from the runtime class, so a subclass
        // that does not override it gets the inherited method's annotation, if any.
        ReceiverFilter annotation = intentReceiver.getClass().getMethod("receive", Intent.class).getAnnotation(ReceiverFilter.class);
        boolean received;
        if (annotation == null) {
          received = intentReceiver.receive(intent);
        } else {
          // An empty action array places no constraint. Otherwise the intent's action must be
          // non-null and pass y6.l_2.q against the listed actions.
          boolean matches = annotation.action().length == 0 || intent.getAction() != null && y6.l_2.q(annotation.action(), intent.getAction());
          if (matches && annotation.scheme().length != 0) {
            Uri data = intent.getData();
            String scheme = data != null ? data.getScheme() : null;
            matches = scheme != null && y6.l_2.q(annotation.scheme(), scheme);
          }
          if (matches && annotation.path().length != 0) {
            Uri data = intent.getData();
            String path = data != null ? data.getPath() : null;
            String[] patterns = annotation.path();
            matches = false;
            if (path != null && patterns != null) {
              D1.U_2 patternIterator = M6.k_2.i(patterns);
              while (patternIterator.hasNext()) {
                String s = (String)patternIterator.next();
                M6.k_2.f("pattern", s);
                // Patterns are compiled anew on each call, and matches() requires the whole path
                // to match. For example, "/a/.*" accepts "/a/b" but not "/x/a/b".
                Pattern pattern = Pattern.compile(s);
                M6.k_2.e("compile(...)", pattern);
                if (pattern.matcher(path).matches()) {
                  matches = true;
                  break;
                }
              }
            }
          }
          // The && chain stops early, so receive is called only after every filter has passed.
          received = matches && (annotation.mimeType().length == 0 || y6.l_2.q(annotation.mimeType(), intent.getType())) && intentReceiver.receive(intent);
        }
        if (received) {
          receivedBy = intentReceiver;
          break;
        }
      }
      Log.i("IntentManager", intent + " received by " + receivedBy);
      return intentReceiver;
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
