/*
 * Holds a storage node, a callback and the changed flags. Each g calls
 * z0.ComposeUtils.DirectoryNodeEffect again, with the composer taken from g's first argument and
 * the stored flags with their lowest bit set.
 */
package B3;

import app.storage.StorageNode;

/** z0.ComposeUtils.DirectoryNodeEffect's restart (kind 9, the only one a file builds). */
public final class NodeRestartLambda implements L6.e_2 {
   public final StorageNode node;
   public final L6.a_2 callback;
   public final int changed;
   public final int kind;

   public NodeRestartLambda(StorageNode node, L6.a_2 callback, int changed, int kind) {
      this.node = node;
      this.callback = callback;
      this.changed = changed;
      this.kind = kind;
   }

   @Override
   public final Object g(Object p1, Object p2) {
      ((Integer)p2).intValue();
      z0.ComposeUtils.DirectoryNodeEffect(this.node, this.callback, (V.p_2)p1, V.d_2.Z(this.changed | 1));
      return x6.n_2.a;
   }
}
