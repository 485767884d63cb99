package shims;

import app.spans.GroupIndex;
import app.spans.RuleNode;
import app.spans.RuleTree;
import app.spans.SpanRegistry;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The rule engine's helpers that stand in app/util/AppUtils.java, which is off the build.
 */
public final class SpanShims {
    private SpanShims() {
    }

    // AppUtils.buildRegistry (= AppUtils.collectTranslations): the block fills a RuleTree, each node becomes a
    // GroupIndex under the same key
    public static SpanRegistry buildRegistry(kotlin.jvm.functions.Function1 block) {
        RuleTree tree = new RuleTree();
        block.invoke(tree);
        HashMap nodes = tree.nodes;
        LinkedHashMap registry = new LinkedHashMap(kotlin.collections.MapsKt.mapCapacity(nodes.size()));
        for (Object o : nodes.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            RuleNode node = (RuleNode) entry.getValue();
            registry.put(entry.getKey(), new GroupIndex(node.rule, node.branches));
        }
        return new SpanRegistry(tree.changed, registry);
    }
}
