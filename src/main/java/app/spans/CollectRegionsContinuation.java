/*
 * Resumes HandlerChain.collectRegions. r stores the result and sets the top bit of label. It then
 * re-enters collectRegions, passing null and 0 for the other parameters and itself last.
 */
package app.spans;

import java.util.Iterator;

public final class CollectRegionsContinuation extends E6.c_2 {

  public int index;

  public Object result;

  public int label;

  public CollectorState state;

  public String text;

  public RootSpan root;

  public Iterator iterator;

  public final HandlerChain chain;

  public CollectRegionsContinuation (HandlerChain chain, E6.c_2 completion) {
    super(completion);
    this.chain = chain;
  }

  @Override
  public final Object r (Object result) {
    this.result = result;
    this.label |= 0x80000000;

    return chain.collectRegions(null, null, null, 0, this);
  }

}
