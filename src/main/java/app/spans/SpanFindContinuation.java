/*
 * Holds the working values of a span search between suspensions: RuleParent and ParseState
 * context, a BeginEndRule with its matches, a CompiledPattern with a RuleMatchSet and
 * RuleMatchState, an AutoCloseable, eighteen ints and a boolean. r resumes the search through
 * EditorSettingsKt.invokeSpanFind, with this object as the only non-empty argument.
 */
package app.spans;

import app.editor.EditorSettingsKt;
import app.textmate.BeginEndRule;
import regex.ReadOnlyMatch;
import regex.RuleMatchSet;
import regex.RuleMatchState;
import java.io.Serializable;

// Suspended state of the span search
public final class SpanFindContinuation extends E6.c_2 {
   public f7.h_2 L$0;
   public String L$1;
   public RuleParent L$2;
   public ReadOnlyMatch L$3;
   public ParseState L$4;
   public PriorityDispatcher L$5;
   public RuleParent L$6;
   public f7.h_2 L$7;
   public M6.x_2 L$8;
   public BeginEndRule L$9;
   public ReadOnlyMatch L$10;
   public String L$11;
   public AutoCloseable L$12;
   public RuleMatchSet L$13;
   public CompiledPattern L$14;
   public Object L$15;
   public Serializable L$16;
   public Serializable L$17;
   public Object L$18;
   public RuleMatchState L$19;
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
   public int I$16;
   public int I$17;
   public boolean Z$0;
   public Object result;
   public int label;

   /**
    * Unlike BeginMatchContinuation, this constructor takes an E6.c_2 rather than a C6.d_2
    * completion.
    */
   public SpanFindContinuation(E6.c_2 completion) {
      super(completion);
   }

   @Override
   public final Object r(Object result) {
      this.result = result;
      // Only the sign bit changes and the low 31 bits of label survive, so 5 becomes 0x80000005.
      this.label |= Integer.MIN_VALUE;
      return EditorSettingsKt.invokeSpanFind(null, null, null, 0, 0, 0, null, null, null, this);
   }
}
