/*
 * Holds shared state for one run over an EditableSpanned store: an id, a registry, a results list
 * that RegionApplyJob fills with PriorityEntry objects, and a tracker span.
 */
package app.spans;

import app.richtext.CounterSpan;
import app.text2.EditableSpanned;
import java.util.ArrayList;

public final class MarkingContext {

  /**
   * stamp is mutable. RegionApplyJob copies its current value into each PriorityEntry it adds, so
   * entries created between changes share one stamp.
   */
  public long stamp;
  public final Long id;
  public final EditableSpanned store;
  public final SpanRegistry registry;
  public final ArrayList<PriorityEntry> results;
  /**
   * Starts as an empty array rather than null, so a read before reassignment sees length 0.
   */
  public Level[] entries;
  public final CounterSpan tracker;

  public MarkingContext (Long id, EditableSpanned store, SpanRegistry registry) {
    super();

    this.id = id;
    this.store = store;
    this.registry = registry;
    this.results = new ArrayList<>();
    this.entries = new Level[0];

    int initialCount = CounterSpan.INITIAL_COUNT;

    // Reuse the store's tracker span or attach a new one.
    CounterSpan tracker = (CounterSpan) store.getSpan(CounterSpan.class);

    if (tracker == null) {
      tracker = new CounterSpan();
      store.setSpanOverAll(tracker, 0);
    }

    this.tracker = tracker;
  }

}
