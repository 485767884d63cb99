/*
 * Keeps every argument of a z0.ComposeUtils.LazyRow call, and g repeats that call. The composer
 * comes from g's first argument and the stored changed flags get their lowest bit set. Unlike the
 * LazyColumn holder, it keeps no defaults mask, so LazyRow gets no such argument.
 */
package D;

/** z0.ComposeUtils.LazyRow's restart: the same call again with the given composer. */
public final class c_2 implements L6.e_2 {
   public final i0.r_2 modifier;
   public final D_2 state;
   public final C.T_2 contentPadding;
   public final boolean reverseLayout;
   public final C.e_2 horizontalArrangement;
   public final i0.h_2 verticalAlignment;
   public final z.o_2 flingBehavior;
   public final boolean userScrollEnabled;
   public final L6.c_2 content;
   public final int changed;

   public c_2(i0.r_2 modifier, D_2 state, C.T_2 contentPadding, boolean reverseLayout, C.e_2 horizontalArrangement, i0.h_2 verticalAlignment, z.o_2 flingBehavior, boolean userScrollEnabled, L6.c_2 content, int changed) {
      this.modifier = modifier;
      this.state = state;
      this.contentPadding = contentPadding;
      this.reverseLayout = reverseLayout;
      this.horizontalArrangement = horizontalArrangement;
      this.verticalAlignment = verticalAlignment;
      this.flingBehavior = flingBehavior;
      this.userScrollEnabled = userScrollEnabled;
      this.content = content;
      this.changed = changed;
   }

   @Override
   public final Object g(Object p1, Object p2) {
      ((Integer)p2).intValue();
      // The Integer in p2 is unboxed and discarded. Only the stored changed, with bit 1 set,
      // reaches V.d_2.Z; for example, 0x06 becomes 0x07.
      z0.ComposeUtils.LazyRow(this.modifier, this.state, this.contentPadding, this.reverseLayout, this.horizontalArrangement, this.verticalAlignment, this.flingBehavior, this.userScrollEnabled, this.content, (V.p_2)p1, V.d_2.Z(this.changed | 1));
      return x6.n_2.a;
   }
}
