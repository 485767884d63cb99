/*
 * Resumes HandlerChain.splitSpans. r keeps the result, sets the sign bit of label and calls
 * splitSpans with null and zero arguments and itself last. Its rule field is a CollationRule.
 */
package app.spans;

import java.util.Iterator;

public final class SplitSpansContinuation extends E6.c_2 {

  public Q3.k_2 match;

  public Iterator iterator;

  public int index;

  public Object result;

  public int label;

  public CollectorState state;

  public String text;

  public RuleParent parent;

  public CollationRule rule;

  public final HandlerChain chain;

  public SplitSpansContinuation (HandlerChain chain, E6.c_2 completion) {
    super(completion);
    this.chain = chain;
  }

  @Override
  public final Object r (Object result) {
    this.result = result;
    this.label |= 0x80000000;

    return chain.splitSpans(null, null, null, null, 0, null, this);
  }

}
