/*
 * Resumes backend.y. r saves the result, sets the sign bit of label and calls y with null and zero
 * arguments and itself last.
 */
package app.spans;

public final class ReadMarkContinuation extends E6.c_2 {

  public Object result;

  public int label;

  public final k6.c_2 backend;

  public ReadMarkContinuation (k6.c_2 backend, E6.c_2 completion) {
    super(completion);
    this.backend = backend;
  }

  @Override
  public final Object r (Object result) {
    this.result = result;
    this.label |= 0x80000000;
    return backend.y(null, null, null, null, 0, null, this);
  }
}
