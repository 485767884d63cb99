/*
 * Resumes backend.C. r stores the result, sets the top bit of label and calls C with nulls, three
 * zeros and itself last.
 */
package app.spans;

public final class ReadOffsetContinuation extends E6.c_2 {

  public Object result;

  public int label;

  public final k6.c_2 backend;

  public ReadOffsetContinuation (k6.c_2 backend, E6.c_2 completion) {
    super(completion);
    this.backend = backend;
  }

  @Override
  public final Object r (Object result) {
    this.result = result;
    this.label |= 0x80000000;
    return backend.C(null, null, null, null, 0, 0, 0, this);
  }

}
