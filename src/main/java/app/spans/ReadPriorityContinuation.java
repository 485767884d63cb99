/*
 * Resumes backend.L. r keeps the result, sets the top bit of label and calls L with null and zero
 * arguments and itself last.
 */
package app.spans;

public final class ReadPriorityContinuation extends E6.c_2 {

  public Object result;

  public int label;

  public final k6.c_2 backend;

  public ReadPriorityContinuation (k6.c_2 backend, E6.c_2 completion) {
    super(completion);
    this.backend = backend;
  }

  @Override
  public final Object r (Object result) {
    this.result = result;
    this.label |= 0x80000000;
    return backend.L(null, null, null, null, 0, null, this);
  }

}
