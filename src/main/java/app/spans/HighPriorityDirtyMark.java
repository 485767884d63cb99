/*
 * A DirtyMark with a Long id and a RuleMarkerTracker owner whose getPriority returns HIGH in every
 * case. Because of that, priority has no field and is left out of equals and hashCode.
 * RegionApplyJob treats any such mark, other than the region's own, as another high-priority mark.
 */
package app.spans;

public final class HighPriorityDirtyMark extends DirtyMark {

  public final Long id5;

  public final RuleMarkerTracker owner5;

  public HighPriorityDirtyMark (Long id, RuleMarkerTracker owner) {
    super();
    id5 = id;
    owner5 = owner;
  }

  @Override
  public final boolean equals (Object o) {
    if ( this == o )
      return true;

    if ( !(o instanceof HighPriorityDirtyMark) )
      return false;

    HighPriorityDirtyMark mark = (HighPriorityDirtyMark) o;

    if ( !M6.k_2.a(this.id5, mark.id5) )
      return false;

    return M6.k_2.a(this.owner5, mark.owner5);
  }

  @Override
  public final Object getId() {
    return id5;
  }

  @Override
  public final int hashCode() {
    // Throws NullPointerException if id5 is null. A null owner adds 0, so an id hash of 7 with no
    // owner gives 217.
    int a = id5.hashCode();
    a *= 31;
    Object owner = owner5;
    int hash = (owner == null) ? 0 : owner.hashCode();
    a += hash;

    return a;
  }

  @Override
  public final Object getOwner() {
    return owner5;
  }

  @Override
  public final DirtyPriority getPriority() {
    return DirtyPriority.HIGH;
  }

  @Override
  public final String toString() {
    return "HighPriorityDirtyMark(id=" + id5 + ", owner=" + owner5 + ")";
  }

}
