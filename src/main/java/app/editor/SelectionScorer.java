/*
 * Maps each v.k_2 item to a v.t_2 result and keeps a running float score per node key in the
 * shared scores map. An item whose a() is not listed in ids gets a fixed zero-score result. A
 * listed item gets the three selector outputs and a score moved by one step.
 */
package app.editor;

import V.Q0_2;
import V.Y_2;
import app.model.Node;
import java.util.List;
import java.util.Map;
import v.F_2;
import v.G_2;
import v.L_2;

public final class SelectionScorer extends M6.l_2 implements L6.c_2 {
    public final Map scores;
    public final CursorController selectionState;
    public final L6.c_2 anchorSelector;
    public final L6.c_2 strokeSelector;
    public final L6.c_2 outlineSelector;
    public final Q0_2 ids;
    public final Y_2 enabled;

    public SelectionScorer(Map scores, CursorController selectionState, L6.c_2 anchorSelector, L6.c_2 strokeSelector, L6.c_2 outlineSelector, Q0_2 ids, Y_2 enabled) {
        super(1);
        this.scores = scores;
        this.selectionState = selectionState;
        this.anchorSelector = anchorSelector;
        this.strokeSelector = strokeSelector;
        this.outlineSelector = outlineSelector;
        this.ids = ids;
        this.enabled = enabled;
    }

    @Override
    public final Object l(Object obj) {
        v.k_2 item = (v.k_2) obj;
        if(((List) this.ids.getValue()).contains(item.a())) {
            String key = ((Node) item.a()).key;
            Map map = this.scores;
            Float stored = (Float) map.get(key);
            // A key of a() that is missing from the map counts as 0 and is written back as 0, so
            // later items find it.
            float score = stored != null ? stored.floatValue() : 0.0F;
            if(stored == null) {
                map.put(((Node) item.a()).key, 0.0F);
            }
            // When the keys of c() and a() differ, the score steps down if reversed or enabled is
            // true, and up otherwise. For example, a stored 2.0 with both false gives 3.0, which
            // is saved under c()'s key.
            if(!M6.k_2.a(((Node) item.c()).key, ((Node) item.a()).key)) {
                score = (((Boolean) this.selectionState.reversed.getValue()).booleanValue() || ((Boolean) this.enabled.getValue()).booleanValue()) ? score - 1.0F : score + 1.0F;
            }
            Float boxedScore = score;
            map.put(((Node) item.c()).key, boxedScore);
            return new v.t_2((F_2) this.anchorSelector.l(item), (G_2) this.strokeSelector.l(item), score, (L_2) this.outlineSelector.l(item));
        }
        return new v.t_2(F_2.b, G_2.b, 0.0F, new L_2(true, v.d_2.v_3));
    }
}
