/*
 * Routes each value given to a() by kind, which is fixed at construction, and casts target to the
 * type that kind expects. For kinds 0 and 3, a() returns the suspension marker when the inner call
 * suspends and the unit value otherwise. Kinds 1, 2 and 4 and the default branch return unit at
 * once, and kind 5 always throws. If kind and target do not match, a ClassCastException results.
 */
package app.spans;

import android.os.Build;
import android.view.View;

public final class CollectorAdapter implements f7.h_2 {

  /**
   * Values 0 to 5 select a case. Any other value takes the default branch, which expects an m6.n_2
   * value and a target of type m6.C_2.
   */
  public final int kind;

  public final Object target;

  public CollectorAdapter (int kind, Object target) {
    super();
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object a (Object value, C6.d_2 continuation) {
    D6.a_2 suspended = D6.a_2.COROUTINE_SUSPENDED;
    Object unit = x6.n_2.a;
    Object target = this.target;

    switch (kind) {
      case 0: {
        Mark mark = (Mark) value;
        Object result = ((MarkerUpdateCoroutine) target).process(mark, continuation);
        return result == suspended ? result : unit;
      }

      case 1: {
        float progress = ((Number) value).floatValue();
        ((I0.G0_2) target).f.f(progress);
        return unit;
      }

      case 2: {
        L.u_2 host = (L.u_2) target;

        // The call runs only on API level 34 or later. On older releases this case just returns
        // unit.
        if (Build.VERSION.SDK_INT >= 34) {
          L.i.a.a(host.g(), (View) host.u);
        }
        return unit;
      }

      case 3: {
        M3.o0_2 item = (M3.o0_2) value;
        j7.e_2 dispatcher = coroutine.context.G_2.a;
        Object result = c7.z_2.A(h7.n_2.a, new P3.u_2((P3.x_2) target, item, null), continuation);
        return result == suspended ? result : unit;
      }

      case 4: {
        B.j_2 interaction = (B.j_2) value;
        g0.q_2 interactions = (g0.q_2) target;

        // Interactions of types h_2, d_2 and m_2 are added as they arrive. Types i, e_2, n_2 and
        // l_2 each remove the object held in their a field. Any other type is ignored.
        if (interaction instanceof B.h_2) {
          interactions.add(interaction);
        } else if (interaction instanceof B.i) {
          interactions.remove(((B.i) interaction).a);
        } else if (interaction instanceof B.d_2) {
          interactions.add(interaction);
        } else if (interaction instanceof B.e_2) {
          interactions.remove(((B.e_2) interaction).a);
        } else if (interaction instanceof B.m_2) {
          interactions.add(interaction);
        } else if (interaction instanceof B.n_2) {
          interactions.remove(((B.n_2) interaction).a);
        } else if (interaction instanceof B.l_2) {
          interactions.remove(((B.l_2) interaction).a);
        }
        return unit;
      }

      case 5:
        // Stores the first value and aborts the collection.
        ((M6.x_2) target).f = value;
        throw new g7.a_2(this);

      default: {
        m6.n_2 update = (m6.n_2) value;
        ((m6.C_2) target).c.set(update);
        return unit;
      }
    }
  }

}
