/*
 * Working state of a span scan kept across suspensions. It holds two BeginEndRule and two
 * ReadOnlyMatch slots, RuleParent, ParseState and dispatcher context, a CompiledPattern with its
 * RuleMatchSet and RuleMatchState, an AutoCloseable, sixteen ints and a boolean. r resumes the
 * scan via EditorSettingsKt.invokeSpanScan, with null or zero for every argument except this
 * object.
 */
package app.spans;

import app.editor.EditorSettingsKt;
import app.textmate.BeginEndRule;
import regex.ReadOnlyMatch;
import regex.RuleMatchSet;
import regex.RuleMatchState;
import java.io.Serializable;

// Suspended state of the span scan
public final class SpanScanContinuation extends E6.c_2 {
   public f7.h_2 L$0;
   public String L$1;
   public RuleParent L$2;
   public BeginEndRule L$3;
   public ReadOnlyMatch L$4;
   public ParseState L$5;
   public PriorityDispatcher L$6;
   public M6.t_2 L$7;
   public Object L$8;
   public Object L$9;
   public f7.h_2 L$10;
   public M6.x_2 L$11;
   public BeginEndRule L$12;
   public ReadOnlyMatch L$13;
   public String L$14;
   public AutoCloseable L$15;
   public RuleMatchSet L$16;
   public CompiledPattern L$17;
   public Object L$18;
   public Serializable L$19;
   public Serializable L$20;
   public Object L$21;
   public RuleMatchState L$22;
   public int I$0;
   public int I$1;
   public int I$2;
   public int I$3;
   public int I$4;
   public int I$5;
   public int I$6;
   public int I$7;
   public int I$8;
   public int I$9;
   public int I$10;
   public int I$11;
   public int I$12;
   public int I$13;
   public int I$14;
   public int I$15;
   public boolean Z$0;
   public Object result;
   public int label;

   public SpanScanContinuation(E6.c_2 completion) {
      super(completion);
   }

   @Override
   public final Object r(Object result) {
      this.result = result;
      // Sets the sign bit without touching the lower bits, so label 2 turns into 0x80000002.
      this.label |= Integer.MIN_VALUE;
      return EditorSettingsKt.invokeSpanScan(null, null, null, 0, 0, null, null, null, null, this);
   }
}
