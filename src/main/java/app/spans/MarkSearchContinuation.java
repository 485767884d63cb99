/*
 * Ties resumption to PriorityDispatcher.invokeHighPriority. r stores the result, sets the sign bit
 * of label so its low bits survive, and calls the method on this$0 with itself.
 */
package app.spans;

public final class MarkSearchContinuation extends E6.c_2 {
   public PriorityDispatcher L$0;
   public Object result;
   public int label;
   public final PriorityDispatcher this$0;

   public MarkSearchContinuation(PriorityDispatcher dispatcher, E6.c_2 completion) {
      super(completion);
      this.this$0 = dispatcher;
   }

   @Override
   public final Object r(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.invokeHighPriority(null, null, null, null, 0, null, this);
   }
}
