/*
 * Forms a linked chain of match frames. Each frame holds start and end offsets, a strength, a
 * transparent flag and the previous frame. equals and hashCode recurse through previous, so their
 * cost grows with the chain's depth, and two frames are equal only if their whole chains match.
 */
package app.spans;

public final class MatchParent {

  public final int start;
  public final int end;
  public final int strength;
  public final boolean transparent;
  /**
   * The chain must end in null, because hashCode and toString follow previous until they reach
   * null.
   */
  public final MatchParent previous;

  public MatchParent (int start, int end, int strength, boolean transparent, MatchParent previous) {

    super();
    this.start = start;
    this.end = end;
    this.strength = strength;
    this.transparent = transparent;
    this.previous = previous;
  }

  public final int getEnd() {
    return this.end;
  }

  @Override
  public final boolean equals (Object other) {
    if (this == other)
        return true;
    if (!(other instanceof MatchParent))
        return false;

    MatchParent parent = (MatchParent) other;

    if (this.start != parent.start) {
      return false;
    }

    if (this.end != parent.end) {
      return false;
    }

    if (this.strength != parent.strength) {
      return false;
    }

    if (this.transparent != parent.transparent) {
      return false;
    }

    return M6.k_2.a(this.previous, parent.previous);
  }

  @Override
  public final int hashCode() {
    int result;

    result = this.start;
    result *= 31;

    result += this.end;
    result *= 31;

    result += this.strength;
    result *= 31;

    // 1231 and 1237 are the Boolean.hashCode values. Example: start 0, end 0, strength 0,
    // transparent false and no previous give 1237*31 = 38347.
    result += this.transparent ? 1231 : 1237;
    result *= 31;

    MatchParent previous = this.previous;
    result += (previous == null) ? 0 : previous.hashCode();

    return result;
  }

  @Override
  public final String toString() {
    return "MatchParent(start=" + this.start + ", end=" + this.end + ", strength=" + this.strength
        + ", transparent=" + this.transparent + ", previous=" + this.previous + ")";
  }

}
