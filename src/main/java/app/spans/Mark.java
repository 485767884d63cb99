/*
 * Immutable record of a span placed between start and end at a given level, with its parent, flags
 * and priority. The constructor rejects a start greater than end but allows start equal to end.
 * compareTo reads only start and end, while equals checks all seven fields.
 */
package app.spans;

import app.richtext.AbstractSpan;

public final class Mark implements Comparable<Mark> {
    public final AbstractSpan span;
    public final RuleParent parent;
    public final int level;
    public final int start;
    public final int end;
    public final int flags;
    public final DirtyPriority priority;

    public Mark(AbstractSpan span, RuleParent session, int level, int start, int end, int flags, DirtyPriority priority) {
        M6.k_2.f("priority", priority);
        this.span = span;
        this.parent = session;
        this.level = level;
        this.start = start;
        this.end = end;
        this.flags = flags;
        this.priority = priority;
        // The check runs after the fields are assigned. For example, start 5 with end 3 throws
        // IllegalArgumentException, while start 4 with end 4 is accepted.
        if (start > end) {
            String message = h2.a_2.t("The mark's start ", start, " is greater than the mark's end ", end);
            throw new IllegalArgumentException(message.toString());
        }
    }

    @Override
    public int compareTo(Mark mark) {
        Mark other = mark;
        M6.k_2.f("other", other);
        int startComparison = M6.k_2.g(this.start, other.start);
        // end is consulted only when the start result is 0.
        return startComparison == 0 ? M6.k_2.g(this.end, other.end) : startComparison;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Mark)) {
            return false;
        }
        Mark mark = (Mark) obj;
        return M6.k_2.a(this.span, mark.span) && M6.k_2.a(this.parent, mark.parent) && this.level == mark.level && this.start == mark.start && this.end == mark.end && this.flags == mark.flags && this.priority == mark.priority;
    }

    @Override
    public int hashCode() {
        // span is dereferenced directly, so hashCode needs a non-null span, while a null parent
        // contributes 0.
        int result = this.span.hashCode() * 31;
        RuleParent session = this.parent;
        // priority's hash is added last, without a further 31 multiplier.
        return this.priority.hashCode() + ((((((((((result + (session == null ? 0 : session.hashCode())) * 31) + this.level) * 31) + this.start) * 31) + this.end) * 31) + this.flags) * 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Mark(span=");
        sb.append(this.span);
        sb.append(", parent=");
        sb.append(this.parent);
        sb.append(", level=");
        sb.append(this.level);
        sb.append(", start=");
        sb.append(this.start);
        sb.append(", end=");
        sb.append(this.end);
        sb.append(", flags=");
        sb.append(this.flags);
        sb.append(", priority=");
        sb.append(this.priority);
        sb.append(')');
        return sb.toString();
    }
}
