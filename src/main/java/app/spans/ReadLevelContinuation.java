/*
 * Resumes backend.G. r keeps the result, sets the top bit of label and calls G with nulls, 0 and
 * itself last.
 */
package app.spans;

public final class ReadLevelContinuation extends E6.c_2 {

  public Object result;

  public int label;

  public final k6.c_2 backend;

  public ReadLevelContinuation (k6.c_2 backend, E6.c_2 completion) {
    super(completion);
    this.backend = backend;
  }

  @Override
  public final Object r (Object result) {
    this.result = result;
    this.label |= 0x80000000;
    return backend.G(null, null, null, 0, this);
  }
}
