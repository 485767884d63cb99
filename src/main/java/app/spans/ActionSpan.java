/*
 * Wraps an L6.e_2 action as a span type. Equality and the hash code depend only on that action, so
 * two wrappers around equal actions compare equal.
 */
package app.spans;

public final class ActionSpan extends G3.l0_2 implements G3.d_2 {

  public final L6.e_2 action;

  public ActionSpan (L6.e_2 action) {
    super();
    this.action = action;
  }

  @Override
  public final boolean equals(Object other) {
      if (this == other)
          return true;

      if (!(other instanceof ActionSpan))
          return false;

      if (!M6.k_2.a(null, null))
          return false;

      if (!M6.k_2.a(this.action, ((ActionSpan) other).action))
          return false;

      return true;
  }

  @Override
  public final int hashCode() {
      // Throws NullPointerException when action is null.
      return this.action.hashCode();
  }

  @Override
  public final String toString() {
    return "ActionSpan(id=null, action=" + this.action + ")";
  }

}
