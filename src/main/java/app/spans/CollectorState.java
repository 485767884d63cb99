/*
 * Mutable holder for a collector, its target, depth and priority; initialize sets all four, while
 * reset clears only the collector and sets depth to -1.
 */
package app.spans;

public final class CollectorState {
    public int depth;
    public DirtyPriority priority;
    public f7.h_2 collector;
    public RuleParent target;

    public final void initialize(f7.h_2 collector, RuleParent target, int depth, DirtyPriority priority) {
        M6.k_2.f("collector", collector);
        this.collector = collector;
        this.target = target;
        this.depth = depth;
        this.priority = priority;
    }

    public final void reset() {
        this.collector = null;
        this.depth = -1;
    }
}
