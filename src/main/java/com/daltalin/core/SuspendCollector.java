/*
 * Continuation object for Companion.collect. r stores its argument in lastValue, sets the top bit
 * of label, then calls flow.collect with two nulls and this.
 */
package com.daltalin.core;

import java.util.Collection;
import java.util.Iterator;

public final class SuspendCollector extends E6.c_2 {
  public AppContextWrapper owner;

  public Object lastValue;

  public Collection collected;

  public Iterator iterator;

  public Collection items;

  public int label;

  public final Companion flow;

  public SuspendCollector(Companion companion, E6.c_2 continuation) {
    super(continuation);
    this.flow = companion;
  }

  @Override
  public final Object r(Object obj) {
    this.lastValue = obj;
    this.label |= Integer.MIN_VALUE;
    return this.flow.collect(null, null, this);
  }
}
