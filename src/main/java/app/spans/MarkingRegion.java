/*
 * Describes a region to mark by a ContinuationMark, its parent rule, a level and start and end
 * offsets. Ordering compares mark priority and then start, while equality and hashing use all five
 * fields. As a result, compareTo can return 0 for regions that are not equal, for example when
 * only end differs.
 */
package app.spans;

public final class MarkingRegion implements Comparable {

  public final ContinuationMark mark;

  public final RuleParent parent;
  public final int level;
  public final int start;
  public final int end;

  public MarkingRegion (ContinuationMark mark, RuleParent parent, int level, int start, int end) {
    super();

    this.mark = mark;
    this.parent = parent;

    this.level = level;
    this.start = start;

    this.end = end;
  }

  @Override
  public final int compareTo (Object other) {
    // An argument that is not a MarkingRegion throws ClassCastException. Both marks must be
    // non-null.
    MarkingRegion that = (MarkingRegion) other;

    // Higher priority first, then by start offset.
    int order = mark.priority.compareTo(that.mark.priority);

    return order != 0 ? -order : M6.k_2.g(start, that.start);
  }

  @Override
  public final boolean equals (Object obj) {
    if (this == obj)
        return true;

    if (!(obj instanceof MarkingRegion))
        return false;

    MarkingRegion region = (MarkingRegion) obj;

    if (!M6.k_2.a(mark, region.mark))
        return false;

    if (!M6.k_2.a(parent, region.parent))
        return false;

    if (level != region.level)
        return false;

    if (start != region.start)
        return false;

    return end == region.end;
  }

  @Override
  public final int hashCode() {
    // mark must be non-null. A null parent adds 0 to the hash.
    int result = mark.hashCode() * 31;
    int hash = parent != null ? parent.hashCode() : 0;

    return (((result + hash) * 31 + level) * 31 + start) * 31 + end;
  }

  @Override
  public final String toString() {
    return T1.U_2.o(new StringBuilder("MarkingRegion(mark=").append(mark).append(", parent=").append(parent)
        .append(", level=").append(level).append(", start=").append(start).append(", end="), end, ')');
  }

}
