/*
 * Abstract span that always reports kind 18 and exposes an id, an owner and a DirtyPriority;
 * LowPriorityDirtyMark implements it.
 */
package app.spans;

import app.richtext.AbstractSpan;
import app.richtext.FormatterHost;
import app.richtext.Markable;

public abstract class DirtyMark extends AbstractSpan implements Markable, FormatterHost {
   @Override
   public final int getKind() {
      return 18;
   }

   public abstract Object getId();

   public abstract Object getOwner();

   public abstract DirtyPriority getPriority();
}
