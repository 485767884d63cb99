/*
 * Resumes HandlerChain.resolveFlag. r saves the result and calls resolveFlag again with null and
 * zero arguments and itself last. Besides an iterator and an index, it carries limit and start
 * values, and its rule is an app.textmate.B_2.
 */
package app.spans;

import java.util.Iterator;

public final class ResolveMarkContinuation extends E6.c_2 {

  public Iterator iterator;

  public int index;

  public int limit;

  public int start;

  public Object result;

  public int label;

  public CollectorState state;

  public String text;

  public RuleParent parent;

  public app.textmate.B_2 rule;

  public final HandlerChain chain;

  public ResolveMarkContinuation (HandlerChain chain, E6.c_2 completion) {
    super(completion);
    this.chain = chain;
  }

  @Override
  public final Object r (Object result) {
    this.result = result;
    // Flags the continuation as resumed before re-entering the suspended call.
    this.label |= 0x80000000;

    return chain.resolveFlag(null, null, null, null, 0, 0, 0, this);
  }

}
