/*
 * Takes the scaffold's padding, the composer and the changed flags, and builds one box node padded
 * by that padding. WindowNavigationBar is its sole child and gets the stored group, current window
 * and skipFocus. When the flags and the composer allow it, the whole body is skipped with c.L()
 * instead.
 */
package H3;

import app.ui2.Window2;
import app.ui2.WindowGroup;

/**
 * z0.ComposeUtils.WindowGroupScaffold's content: a box inside the scaffold's padding that holds
 * WindowNavigationBar (the current window's body, or the group's placeholder).
 */
public final class ScaffoldBody implements kotlin.jvm.functions.Function3 {
   public final WindowGroup group;
   public final Window2 current;
   public final boolean skipFocus;

   public ScaffoldBody(WindowGroup group, Window2 current, boolean skipFocus) {
      this.group = group;
      this.current = current;
      this.skipFocus = skipFocus;
   }

   @Override
   public final Object invoke(Object padding, Object composer, Object changed) {
      V.p_2 c = (V.p_2)composer;
      int flags = ((Integer)changed).intValue();
      // When the caller's bits under mask 6 say nothing about padding, c.f(padding) decides them:
      // 4 when it returns true, 2 otherwise.
      if((flags & 6) == 0) {
         flags |= c.f(padding) ? 4 : 2;
      }
      // Mask 0x13 equal to 18 needs bits 16 and 2 set and bit 1 clear. A caller passing 16, with
      // c.f false, gives flags 18, so c.L() runs if c.x() holds. With c.f true the flags are 20
      // and the box is built.
      if((flags & 0x13) == 18 && c.x()) {
         c.L();
      }
      else {
         // The padding is cast to C.T_2 here, so any other padding type fails at this line.
         i0.r_2 modifier = androidx.compose.foundation.layout.b_2.g(i0.o_2.a, (C.T_2)padding);
         F0.H_2 measurePolicy = C.o_2.e(i0.b_2.f, false);
         int compositeKey = c.P;
         V.i0_2 locals = c.m();
         i0.r_2 materialized = i0.a_2.d(c, modifier);
         H0.j_2.a_3.getClass();
         H0.n_2 nodeFactory = H0.i.b;
         c.V();
         if(c.O) {
            c.l(nodeFactory);
         }
         else {
            c.e0();
         }
         V.d_2.V(H0.i.f, c, measurePolicy);
         V.d_2.V(H0.i.e, c, locals);
         H0.h_2 setCompositeKey = H0.i.i;
         if(c.O || !M6.k_2.a(c.G(), compositeKey)) {
            org.apache.commons.compress.harmony.pack200.a_2.D(compositeKey, c, compositeKey, setCompositeKey);
         }
         V.d_2.V(H0.i.c, c, materialized);
         z0.ComposeUtils.WindowNavigationBar(this.group, this.current, this.skipFocus, c, 0);
         c.p(true);
      }
      return x6.n_2.a;
   }
}
