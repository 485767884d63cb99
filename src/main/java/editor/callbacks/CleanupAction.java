/*
 * Runs one teardown step, chosen by kind, when a() is called. Most kinds undo a registration:
 * removing a span, unregistering component, activity-lifecycle or shared-preference callbacks, or
 * dropping an entry from a map, list or node collection. Kind 2 instead appends the payload to a
 * collection. Each instance holds a target and a payload whose expected types depend on kind, and
 * a() casts them, so a pair that does not match its kind throws ClassCastException.
 * DisposableEffectFactory builds kinds 0 and 10 right after attaching the matching watcher or
 * listener, so setup and removal always refer to the same instance.
 */
package editor.callbacks;

import A2.p_2;

import B.l_2;
import B.m_2;

import C.i0_2;

import D1.I_2;
import D1.Q;

import F.V_2;

import app.ui2.RailGroupState;

import I0.W_2;
import I0.X_2;

import J.M0_2;

import app.ui3.NodeRoute;
import app.ui3.OrderedRouteItem;
import app.ui3.NodePath;
import app.ui3.MenuEntry;
import app.ui3.ActivityCallbacks;

import M6.k_2;

import V.F_2;
import V.Q0_2;
import V.Y_2;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.lifecycle.D_2;

import d2.h_2;

import app.editor.i;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

import app.window.WindowGroupController;

import w.G_2;
import w.n0_2;
import w.o0_2;
import w.r0_2;
import w.t0_2;

import app.text2.EditableSpanned;

public final class CleanupAction implements F_2 {
   public final int kind;
   public final Object target;
   public final Object payload;

   /**
    * The parameter order (target, kind, payload) differs from the field order; for example
    * DisposableEffectFactory calls new CleanupAction(text, 0, watcher).
    */
   public CleanupAction(Object target, int kind, Object payload) {
      this.kind = kind;
      this.target = target;
      this.payload = payload;
   }

   @Override
   public final void a() {
      Object payload = this.payload;
      Object target = this.target;
      switch(this.kind) {
      case 0:
         EditorSpanWatcher watcher = (EditorSpanWatcher)payload;
         EditableSpanned text = (EditableSpanned)target;
         text.removeSpan(watcher);
         break;
      case 1:
         i0_2 holder = (i0_2)target;
         // The post-decrement keeps the count from before the decrement, so the view is only
         // released when the count goes from 1 to 0. For example, t=2 becomes 1 and the view stays
         // attached, while t=1 becomes 0 and the three release calls below run.
         int previous = holder.t--;
         if (previous == 1) {
            WeakHashMap views = Q.a;
            View view = (View)payload;
            I_2.m(view, null);
            Q.s(view, null);
            view.removeOnAttachStateChangeListener(holder.u);
         }
         break;
      case 2:
         V_2 collector = (V_2)target;
         // This kind adds rather than removes: the payload is appended to the target's c
         // collection.
         collector.c.add(payload);
         break;
      case 3:
         WindowGroupController controller = (WindowGroupController)target;
         RailGroupState group = (RailGroupState)payload;
         k_2.f("group", group);
         ((HashMap)controller.cache).remove(group);
         break;
      case 4:
         Context context = (Context)target;
         W_2 callbacks = (W_2)payload;
         // Unregistering goes through the application context, so this only takes effect if the
         // callbacks were registered on that same context.
         context.getApplicationContext().unregisterComponentCallbacks(callbacks);
         break;
      case 5:
         Context otherContext = (Context)target;
         X_2 otherCallbacks = (X_2)payload;
         otherContext.getApplicationContext().unregisterComponentCallbacks(otherCallbacks);
         break;
      case 6:
         Y_2 valueState = (Y_2)target;
         m_2 value = (m_2)valueState.getValue();
         // When the state is empty nothing runs, and the consumer is skipped if it is null.
         // Setting the state to null afterwards makes a second call to a() do nothing.
         if (value != null) {
            l_2 wrapped = new l_2(value);
            B.k_2 consumer = (B.k_2)payload;
            if (consumer != null) {
               consumer.c(wrapped);
            }

            valueState.setValue(null);
         }
         break;
      case 7:
         ((M0_2)target).d.remove((L6.c_2)payload);
         break;
      case 8:
         ((Application)target).unregisterActivityLifecycleCallbacks((ActivityCallbacks)payload);
         break;
      case 9:
         Iterable routeNodes = ((NodeRoute)target).nodes;
         MenuEntry entry = (MenuEntry)payload;
         k_2.f("<this>", routeNodes);
         Iterator routeIterator = routeNodes.iterator();

         // Entries are matched by identity (==), and only the first match is removed. Removing
         // through the iterator avoids a ConcurrentModificationException while the loop is still
         // iterating.
         while(routeIterator.hasNext()) {
            MenuEntry candidate = (MenuEntry)routeIterator.next();
            k_2.f("it", candidate);
            if (candidate == entry) {
               routeIterator.remove();
               break;
            }
         }
         break;
      case 10:
         ((SharedPreferences)target)
            .unregisterOnSharedPreferenceChangeListener((SharedPreferences.OnSharedPreferenceChangeListener)payload);
         break;
      case 11:
         Iterable pathNodes = ((NodePath)target).nodes;
         k_2.f("<this>", pathNodes);
         Iterator pathIterator = pathNodes.iterator();

         while(pathIterator.hasNext()) {
            OrderedRouteItem item = (OrderedRouteItem)pathIterator.next();
            k_2.f("it", item);
            // The payload state is read again on each iteration and compared by identity with each
            // path item.
            if (item == (OrderedRouteItem)((Y_2)payload).getValue()) {
               pathIterator.remove();
               break;
            }
         }
         break;
      case 12:
         ((D_2)target).h((p_2)payload);
         break;
      case 13:
         ((h_2)target).A.k((e2.m_2)payload);
         break;
      case 14:
         // b().b is called once for each entry in the list currently held by the state.
         for (h_2 backStackEntry : (List<h_2>)((Q0_2)target).getValue()) {
            ((i)payload).b().b(backStackEntry);
         }
         break;
      case 15:
         ((w.J_2)target).a.p((G_2)payload);
         break;
      case 16:
         ((t0_2)target).j.remove((t0_2)payload);
         break;
      case 17:
         t0_2 owner = (t0_2)target;
         n0_2 current = (n0_2)((o0_2)payload).b.getValue();
         // A null current value means there is nothing to remove. Otherwise its f entry is removed
         // from the owner's i_2 collection.
         if (current != null) {
            r0_2 entryToRemove = current.f;
            owner.i_2.remove(entryToRemove);
         }
         break;
      // Any kind from 18 upward lands here and removes the payload from the target's i_2
      // collection.
      default:
         ((t0_2)target).i_2.remove((r0_2)payload);
      }

   }
}
