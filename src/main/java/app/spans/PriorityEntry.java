/*
 * Sortable wrapper around a LayoutItem with its parent, level and priority. Entries order first by
 * level, then by the item's start, then by its end in reverse. The offset field is the only
 * mutable one and plays no part in ordering or toString.
 */
package app.spans;

import app.text2.LayoutItem;

public final class PriorityEntry implements Comparable<PriorityEntry> {
    public final LayoutItem span;
    public final RuleParent parent;
    public final int level;
    public final DirtyPriority priority;
    public long offset;

    public PriorityEntry(LayoutItem span, RuleParent session, int level, DirtyPriority priority, long offset) {
        M6.k_2.f("priority", priority);
        this.span = span;
        this.parent = session;
        this.level = level;
        this.priority = priority;
        this.offset = offset;
    }

    @Override
    public int compareTo(PriorityEntry priorityEntry) {
        PriorityEntry other = priorityEntry;
        M6.k_2.f("other", other);
        int levelComparison = M6.k_2.g(this.level, other.level);
        if (levelComparison != 0) {
            return levelComparison;
        }
        // The end comparison below runs only when level and start both tie, for example two items
        // at start 4 with ends 10 and 7.
        int startComparison = M6.k_2.g(this.span.getStart(), other.span.getStart());
        if (startComparison != 0) {
            return startComparison;
        }
        // Longer spans sort first among equal starts.
        return -M6.k_2.g(this.span.getEnd(), other.span.getEnd());
    }

    public String toString() {
        LayoutItem layoutItem = this.span;
        return "Mark[" + layoutItem.getSpan() + ", " + this.level + ", " + layoutItem.getStart() + ", " + layoutItem.getEnd() + "]";
    }
}
