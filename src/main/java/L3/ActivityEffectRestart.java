/*
 * Each g calls z0.ComposeUtils.ActivityEffect again with the stored callback, the composer from
 * g's first argument, and the stored changed flags with bit 1 set. The second argument must be an
 * Integer, but its value is dropped.
 */
package L3;

/** z0.ComposeUtils.ActivityEffect's restart (kind 0, the only one a file builds). */
public final class ActivityEffectRestart implements L6.e_2 {
   public final int changed;
   public final int kind;
   public final L6.a_2 callback;

   public ActivityEffectRestart(int changed, int kind, L6.a_2 callback) {
      this.changed = changed;
      this.kind = kind;
      this.callback = callback;
   }

   @Override
   public final Object g(Object p1, Object p2) {
      ((Integer)p2).intValue();
      z0.ComposeUtils.ActivityEffect(this.callback, (V.p_2)p1, V.d_2.Z(this.changed | 1));
      return x6.n_2.a;
   }
}
