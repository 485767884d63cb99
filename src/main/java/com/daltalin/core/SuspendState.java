/*
 * Continuation for ReviewUtils.requestReviewIfDue. r stores its argument in result, sets the top
 * bit of label, then calls that method with this last.
 */
package com.daltalin.core;

import app.ui4.ReviewUtils;

public final class SuspendState extends E6.c_2 {
  public T1.t_2 job;

  public Object result;

  public int label;

  public SuspendState(C6.d_2 continuation) {
    super(continuation);
  }

  @Override
  public final Object r(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return ReviewUtils.requestReviewIfDue(null, null, null, null, null, this);
  }
}
