/*
 * Predicate over RuleMarkerSpan that is true when the marker's markerId equals the engine's stable
 * id. Both kinds run the same test, and getStableId is read on every call rather than captured at
 * construction.
 */
package app.spans;

public final class OffsetFilter implements L6.c_2 {
    public final int kind;
    public final RuleEngine engine;

    public OffsetFilter(RuleEngine ruleEngine, int kind) {
        this.kind = kind;
        this.engine = ruleEngine;
    }

    @Override
    public final Object l(Object obj) {
        switch (this.kind) {
            case 0:
                RuleMarkerSpan marker = (RuleMarkerSpan) obj;
                M6.k_2.f("it", marker);
                return marker.markerId == this.engine.getStableId();
            default:
                RuleMarkerSpan measurer = (RuleMarkerSpan) obj;
                M6.k_2.f("it", measurer);
                return measurer.markerId == this.engine.getStableId();
        }
    }
}
