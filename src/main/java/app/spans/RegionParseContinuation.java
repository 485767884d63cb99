/*
 * Keeps the values of a region parse across a suspension: a string, a RuleParent, a ParseState, a
 * PriorityDispatcher and three ints. r passes itself to EditorSettingsKt.invokeRegionParse with
 * every other argument null or zero.
 */
package app.spans;

import app.editor.EditorSettingsKt;

// Suspended state of the region parse
public final class RegionParseContinuation extends E6.c_2 {
   public f7.h_2 L$0;
   public String L$1;
   public RuleParent L$2;
   public ParseState L$3;
   public PriorityDispatcher L$4;
   public int I$0;
   public int I$1;
   public int I$2;
   public Object result;
   public int label;

   public RegionParseContinuation(C6.d_2 completion) {
      super(completion);
   }

   @Override
   public final Object r(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return EditorSettingsKt.invokeRegionParse(null, null, null, 0, 0, 0, null, null, this);
   }
}
