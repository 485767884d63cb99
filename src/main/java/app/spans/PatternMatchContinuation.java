/*
 * Keeps the working values of a pattern match over a BeginWhileRule in its L$ fields and six int
 * fields between suspensions. r resumes the work through EditorSettingsKt.invokePatternMatch.
 */
package app.spans;

import app.editor.EditorSettingsKt;
import app.text2.LayoutItem;
import app.textmate.BeginWhileRule;

// Suspended state of the pattern match
public final class PatternMatchContinuation extends E6.c_2 {
   public Object L$0;
   public String L$1;
   public RuleParent L$2;
   public BeginWhileRule L$3;
   public Object L$4;
   public Object L$5;
   public Object L$6;
   public Comparable L$7;
   public M6.v_2 L$8;
   public f7.h_2 L$9;
   public Object L$10;
   public CharSequence L$11;
   public LayoutItem L$12;
   public int I$0;
   public int I$1;
   public int I$2;
   public int I$3;
   public int I$4;
   public int I$5;
   public Object result;
   public int label;

   public PatternMatchContinuation(C6.d_2 completion) {
      super(completion);
   }

   @Override
   public final Object r(Object result) {
      this.result = result;
      // Only the sign bit is set and the low 31 bits of label are kept, so label 1 becomes
      // 0x80000001.
      this.label |= Integer.MIN_VALUE;
      return EditorSettingsKt.invokePatternMatch(null, null, null, 0, 0, null, null, null, null, this);
   }
}
