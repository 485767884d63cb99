/*
 * Resumes backend.F. r saves the result, sets the sign bit of label and calls F with null and zero
 * arguments and itself last. It also carries a rule, a match, an index, a saved backend, captures,
 * text and a parent.
 */
package app.spans;

public final class ReadParentContinuation extends E6.c_2 {

  public app.textmate.B_2 rule;

  public Q3.k_2 match;

  public int index;

  public Object result;

  public int label;

  public k6.c_2 savedBackend;

  public CollectorState captures;

  public String text;

  public RuleParent parent;

  public final k6.c_2 backend;

  public ReadParentContinuation (k6.c_2 backend, E6.c_2 completion) {
    super(completion);
    this.backend = backend;
  }

  @Override
  public final Object r (Object result) {
    this.result = result;
    this.label |= 0x80000000;

    return backend.F(null, null, null, null, 0, null, this);
  }

}
