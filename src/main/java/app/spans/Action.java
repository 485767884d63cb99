/*
 * Records one span with its parent rule, nesting level, start and end offsets, flags, dirty
 * priority and an isNew marker. Equality and hashing use all eight fields, so two actions with the
 * same field values are interchangeable as set elements or map keys. RegionApplyJob walks a list
 * of these and adds a PriorityEntry to its MarkingContext for each action whose isNew is true,
 * using the span, parent, level and priority.
 */
package app.spans;

public final class Action {

  /**
   * span, parent and isNew are not final. Changing them after the action is stored in a hashed
   * collection changes its hashCode.
   */
  public G3.l0_2 span;

  public RuleParent parent;

  public final int level;

  public final int start;

  public final int end;

  public final int flags;

  public final DirtyPriority priority;

  public boolean isNew;

  public Action (G3.l0_2 span, RuleParent parent, int level, int start, int end, int flags, DirtyPriority priority, boolean isNew) {
    super();
    this.span = span;
    this.parent = parent;
    this.level = level;
    this.start = start;
    this.end = end;
    this.flags = flags;
    this.priority = priority;
    this.isNew = isNew;
  }

  @Override
  public final boolean equals (Object other) {
    if (this == other) {
      return true;
    }

    if (!(other instanceof Action)) {
      return false;
    }

    Action action = (Action) other;

    // Fields are checked in declaration order, and the first mismatch returns false.
    if (!M6.k_2.a(span, action.span)) {
      return false;
    }
    if (!M6.k_2.a(parent, action.parent)) {
      return false;
    }
    if (level != action.level) {
      return false;
    }
    if (start != action.start) {
      return false;
    }
    if (end != action.end) {
      return false;
    }
    if (flags != action.flags) {
      return false;
    }
    if (priority != action.priority) {
      return false;
    }
    return isNew == action.isNew;
  }

  @Override
  public final int hashCode() {
    // span and priority are dereferenced with no null check, so hashCode throws
    // NullPointerException if either is null. A null parent contributes 0.
    int result = span.hashCode() * 31;
    RuleParent parent = this.parent;

    result = (((((result + (parent == null ? 0 : parent.hashCode())) * 31 + level) * 31 + start) * 31 + end) * 31 + flags) * 31;

    // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
    return (priority.hashCode() + result) * 31 + (isNew ? 1231 : 1237);
  }

  @Override
  public final String toString() {
    return org.apache.commons.compress.harmony.pack200.a_2.z(new StringBuilder("Action(span=").append(span)
        .append(", parent=").append(parent).append(", level=").append(level).append(", start=").append(start)
        .append(", end=").append(end).append(", flags=").append(flags).append(", priority=").append(priority)
        .append(", new="), isNew, ')');
  }

}
