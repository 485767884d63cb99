/*
 * Keeps every argument of a z0.ComposeUtils.LazyColumn call, and g repeats that call. The composer
 * comes from g's first argument, the stored changed flags get their lowest bit set, and defaults
 * goes through untouched.
 */
package D;

/** z0.ComposeUtils.LazyColumn's restart: the same call again with the given composer. */
public final class b_2 implements L6.e_2 {
   public final i0.r_2 modifier;
   public final D_2 state;
   public final C.T_2 contentPadding;
   public final boolean reverseLayout;
   public final C.h_2 verticalArrangement;
   public final i0.c_2 horizontalAlignment;
   public final z.o_2 flingBehavior;
   public final boolean userScrollEnabled;
   public final L6.c_2 content;
   public final int changed;
   /**
    * Passed as LazyColumn's last argument exactly as stored; unlike changed, g never alters it.
    */
   public final int defaults;

   public b_2(i0.r_2 modifier, D_2 state, C.T_2 contentPadding, boolean reverseLayout, C.h_2 verticalArrangement, i0.c_2 horizontalAlignment, z.o_2 flingBehavior, boolean userScrollEnabled, L6.c_2 content, int changed, int defaults) {
      this.modifier = modifier;
      this.state = state;
      this.contentPadding = contentPadding;
      this.reverseLayout = reverseLayout;
      this.verticalArrangement = verticalArrangement;
      this.horizontalAlignment = horizontalAlignment;
      this.flingBehavior = flingBehavior;
      this.userScrollEnabled = userScrollEnabled;
      this.content = content;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object g(Object p1, Object p2) {
      ((Integer)p2).intValue();
      // The second argument is only cast and unboxed, so it must be an Integer, and its value is
      // dropped. The stored changed goes through V.d_2.Z with bit 1 set instead, so 0x10 becomes
      // 0x11.
      z0.ComposeUtils.LazyColumn(this.modifier, this.state, this.contentPadding, this.reverseLayout, this.verticalArrangement, this.horizontalAlignment, this.flingBehavior, this.userScrollEnabled, this.content, (V.p_2)p1, V.d_2.Z(this.changed | 1), this.defaults);
      return x6.n_2.a;
   }
}
