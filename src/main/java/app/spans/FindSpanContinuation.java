/*
 * Resumes A2.w_2.m. r saves the result, sets the sign bit of label and calls m with null, zero and
 * false arguments and itself last. Unlike the other resume classes here, it keeps no object to
 * call back into.
 */
package app.spans;

import java.io.Serializable;

public final class FindSpanContinuation extends E6.c_2 {

  public Mark mark;

  public k7.a_2 lock;

  public long start;

  public boolean visible;

  public Object result;

  public int label;

  public Object value;

  public Serializable key;

  public Object scope;

  public L6.f block;

  @Override
  public final Object r (Object result) {
    this.result = result;
    this.label |= 0x80000000;

    return A2.w_2.m(null, null, null, null, 0L, null, null, false, this);
  }

  public FindSpanContinuation (C6.d_2 completion) {
    super(completion);
  }

}
