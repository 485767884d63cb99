/*
 * Resumes invokeHighPriorityRange on the dispatcher in this$0, passing four nulls, three zeros and
 * itself after it records the result and sets the top bit of label.
 */
package app.spans;

public final class RuleApplyContinuation extends E6.c_2 {
   public PriorityDispatcher L$0;
   public Object result;
   public int label;
   public final PriorityDispatcher this$0;

   public RuleApplyContinuation(PriorityDispatcher dispatcher, E6.c_2 completion) {
      super(completion);
      this.this$0 = dispatcher;
   }

   @Override
   public final Object r(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.invokeHighPriorityRange(null, null, null, null, 0, 0, 0, this);
   }
}
