/*
 * Resumes HandlerChain.processSpans. r records the incoming result, sets the top bit of label and
 * re-enters processSpans with null and zero arguments and itself last. Its rule is an
 * app.textmate.B_2.
 */
package app.spans;

import java.util.Iterator;

public final class ProcessSpansContinuation extends E6.c_2 {

  public Q3.k_2 match;

  public Iterator iterator;

  public int index;

  public Object result;

  public int label;

  public CollectorState state;

  public String text;

  public RuleParent parent;

  public app.textmate.B_2 rule;

  public final HandlerChain chain;

  public ProcessSpansContinuation (HandlerChain chain, E6.c_2 completion) {
    super(completion);
    this.chain = chain;
  }

  @Override
  public final Object r (Object result) {
    this.result = result;
    this.label |= 0x80000000;

    return chain.processSpans(null, null, null, null, 0, null, this);
  }

}
