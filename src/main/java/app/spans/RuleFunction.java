/*
 * Function with two behaviours picked by kind. Kind 0 checks whether a RuleEngine's key is == to
 * the stored value. Any other kind treats the value as a List of RuleMatcher and has each one, in
 * list order, collect rules into the given RuleTree.
 */
package app.spans;

import java.util.Iterator;
import java.util.List;

public final class RuleFunction implements L6.c_2 {
    public final int kind;
    public final Object value;

    public RuleFunction(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object l(Object obj) {
        switch (this.kind) {
            case 0:
                RuleEngine it = (RuleEngine) obj;
                M6.k_2.f("it", it);
                return it.key == this.value;
            default:
                RuleTree resultCallback = (RuleTree) obj;
                M6.k_2.f("$this$buildRuleRegistry", resultCallback);
                Iterator it2 = ((List) this.value).iterator();
                while (it2.hasNext()) {
                    ((RuleMatcher) it2.next()).collectRules(resultCallback);
                }
                return x6.n_2.a;
        }
    }
}
