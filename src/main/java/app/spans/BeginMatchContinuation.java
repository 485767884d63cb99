/*
 * Fields typed as a RuleParent, a BeginEndRule, two ReadOnlyMatch values and a PriorityDispatcher
 * hold values across a suspension, and r restarts the work through
 * EditorSettingsKt.invokeBeginMatch.
 */
package app.spans;

import app.editor.EditorSettingsKt;
import app.textmate.BeginEndRule;
import regex.ReadOnlyMatch;

// Suspended state of the begin match
public final class BeginMatchContinuation extends E6.c_2 {
   public Object L$0;
   public String L$1;
   public RuleParent L$2;
   public BeginEndRule L$3;
   public ReadOnlyMatch L$4;
   public ReadOnlyMatch L$5;
   public Object L$6;
   public PriorityDispatcher L$7;
   public int I$0;
   public Object result;
   public int label;

   public BeginMatchContinuation(C6.d_2 completion) {
      super(completion);
   }

   @Override
   public final Object r(Object result) {
      this.result = result;
      // Only the sign bit is set, so the low 31 bits survive: label 3 becomes 0x80000003.
      this.label |= Integer.MIN_VALUE;
      return EditorSettingsKt.invokeBeginMatch(null, null, null, 0, null, null, null, null, null, this);
   }
}
