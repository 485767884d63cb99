/*
 * Stores a tag, a long timestamp and flags, then replays EditorSettingsKt.renderTimestamp with
 * them, forwarding changed through V.d_2.Z with bit 0 set.
 */
package app.ui3;

import app.settings.EditorSettingsKt;

public final class MenuTimestampContent implements L6.e_2 {

   public final String tag;
   public final long timestamp;
   public final int changed;

   /**
    * The parameters come in a different order from the call's: flags first, then the timestamp,
    * then the tag.
    */
   public MenuTimestampContent(int changed, long elapsedRealtime, String item) {
      this.tag = item;
      this.timestamp = elapsedRealtime;
      this.changed = changed;
   }

   @Override
   public final Object g(Object composer, Object paramObject) {
      V.p_2 composerImpl = (V.p_2) composer;
      ((Integer) paramObject).getClass();

      int updatedChanged = V.d_2.Z(this.changed | 1);
      EditorSettingsKt.renderTimestamp(this.tag, this.timestamp, composerImpl, updatedChanged);
      return x6.n_2.a;
   }
}
