/*
 * A DirtyMark whose id, owner and priority are all supplied by the caller, unlike
 * HighPriorityDirtyMark, which reports HIGH in every case. MarkingRegion sorts by this priority.
 * Equality and hashing use all three fields.
 */
package app.spans;

public final class ContinuationMark extends DirtyMark {

  public final Object id4;
  public final Object owner4;
  public final DirtyPriority priority;

  public ContinuationMark (Object id, Object owner, DirtyPriority priority) {
    super();

    this.id4 = id;
    this.owner4 = owner;
    this.priority = priority;
  }

  @Override
  public final boolean equals (Object obj) {

    if (this == obj)
      return true;

    if (!(obj instanceof ContinuationMark))
      return false;

    ContinuationMark mark = (ContinuationMark) obj;

    if (!M6.k_2.a(id4, mark.id4))
       return false;

    if (!M6.k_2.a(owner4, mark.owner4))
      return false;

    return priority == mark.priority;
  }

  @Override
  public final Object getId() {
    return id4;
  }

  @Override
  public final int hashCode() {
    // id and priority must be non-null here, while a null owner adds 0. Example: with an id hash
    // of 1, no owner and a priority hash of 2, the result is (1*31+0)*31+2 = 963.
    int r = id4.hashCode();
    r *= 31;
    Object owner = owner4;
    r += (owner == null) ? 0 : owner.hashCode();
    r *= 31;

    r += priority.hashCode();

    return r;
  }

  @Override
  public final Object getOwner() {
     return owner4;
  }

  @Override
  public final DirtyPriority getPriority() {
     return priority;
  }

  @Override
  public final String toString() {
    return "ContinuationMark(id=" + id4 + ", owner=" + owner4 + ", priority=" + priority + ")";
  }

}
