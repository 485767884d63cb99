/*
 * Runs one batch of Action objects against the MarkingContext's store for a single MarkingRegion,
 * then updates that region's ContinuationMark. r first passes the actions to store.n through an
 * ActionDispatcher that shares the firstStart holder, then adds a PriorityEntry for each new
 * action. In pass-through mode the mark goes to store.b; if the job is also high priority, a
 * filtered ActionSpan list goes to store.f before that. Otherwise store.m receives the mark with
 * the recorded start and the region end. b copies the job with a new completion, and g runs such a
 * copy.
 */
package app.spans;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class RegionApplyJob extends E6.j_2 implements L6.e_2 {

  public final A3.M_2 owner;

  public final String key;

  public final MarkingContext registry;

  public final LinkedList actions;

  public final MarkingRegion markContext;

  public final boolean isPassThrough;

  public final boolean isHighPriority;

  public RegionApplyJob (
      A3.M_2 owner,
      String key,
      MarkingContext registry,
      LinkedList actions,
      MarkingRegion markContext,
      boolean isPassThrough, boolean isHighPriority,
      C6.d_2 completion) {
    super(2, completion);

    this.owner = owner;
    this.key = key;
    this.registry = registry;
    this.actions = actions;
    this.markContext = markContext;
    this.isPassThrough = isPassThrough;
    this.isHighPriority = isHighPriority;
  }

  @Override
  public final C6.d_2 b (C6.d_2 completion, Object value) {
    return new RegionApplyJob(owner, key, registry, actions, markContext, isPassThrough, isHighPriority, completion);
  }

  @Override
  public final Object g (Object scope, Object completion) {
    // g builds a fresh copy through b and runs its r directly, returning unit once that call
    // returns.
    RegionApplyJob job = (RegionApplyJob) this.b((C6.d_2) completion, (c7.x_2) scope);
    x6.n_2 unit = x6.n_2.a;
    job.r(unit);
    return unit;
  }

  @Override
  public final Object r (Object result) {
    p5.p_2.m(result);

    owner.c();
    MarkingRegion region = markContext;
    J3.l_2.g();
    MarkingContext context = registry;
    app.text2.A store = context.store;

    // Lowest start offset touched by the actions, -1 while none.
    M6.v_2 firstStart = new M6.v_2(0);
    firstStart.f = -1;

    List list = actions;
    // ActionDispatcher receives firstStart, so whatever value it leaves there is what the else
    // branch below reads. This call must therefore come before that check.
    store.n(new ActionDispatcher(list, store, firstStart, 0));

    for (Action action : (List<Action>) list) {
      // Only new actions produce entries. Each entry takes context.stamp as it is at this moment.
      if (action.isNew) {
        z3.w_2 info = store.l(action.span);
        M6.k_2.c(info);

        ArrayList results = context.results;
        results.add(new PriorityEntry(info, action.parent, action.level, action.priority, context.stamp));
      }
    }

    ContinuationMark mark = region.mark;

    // The filtering runs only when both flags are set. A high-priority job that is not
    // pass-through skips it.
    if (isHighPriority && isPassThrough) {
      Iterator iterator = store.d(DirtyMark.class).iterator();

      // Whether another mark of high priority is still present.
      boolean otherHighPriority = false;
      while (iterator.hasNext()) {
        DirtyMark other = (DirtyMark) iterator.next();

        // The region's own mark is excluded by identity, so only a different mark object reporting
        // HIGH sets the flag. One such mark is enough, hence the break.
        if (other != mark && other.getPriority() == DirtyPriority.HIGH) {
          otherHighPriority = true;
          break;
        }
      }

      MarkerFilterFunction filter = new MarkerFilterFunction(0, context, otherHighPriority);
      List spans = T6.k_2.Q(T6.k_2.L(store.i(ActionSpan.class), filter));

      store.f(new A3.M_2(spans, 5, store));
    }

    if (isPassThrough) {
      store.b(mark);
    } else {
      int start = firstStart.f;

      // Example: a first start of 12 with a region end of 40 passes both checks and calls
      // store.m(mark, 12, 40, 0). A first start of -1, or of 50 with an end of 40, leaves the mark
      // untouched.
      if (start != -1) {
        int end = region.end;

        if (start <= end) {
          store.m(mark, start, end, 0);
        }
      }
    }

    return x6.n_2.a;
  }
}
