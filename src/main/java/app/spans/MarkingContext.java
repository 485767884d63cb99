package app.spans;

import java.util.ArrayList;

public final class MarkingContext {

  /**
   * The stamp is read into every result recorded for this context.
   */
  public long stamp;
  public final Long id;
  public final app.text2.A store;
  public final SpanRegistry registry;
  public final ArrayList results;
  public Level[] entries;
  public final G3.T_2 tracker;

  public MarkingContext (Long id, app.text2.A store, SpanRegistry registry) {
    super();

    this.id = id;
    this.store = store;
    this.registry = registry;
    this.results = new ArrayList<>();
    // Entries starts as an empty array, never null.
    this.entries = new Level[0];

    int initialCount = G3.T_2.x;

    // Reuse the store's tracker span or attach a new one.
    G3.T_2 tracker = (G3.T_2) store.c(G3.T_2.class);

    if (tracker == null) {
      tracker = new G3.T_2();
      // Attached at offset 0 so that later contexts on the same store reuse it instead of adding
      // another tracker.
      store.o(tracker, 0);
    }

    this.tracker = tracker;
  }

}
