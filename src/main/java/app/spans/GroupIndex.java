/*
 * Builds an index from capture group number to the BasePattern array for that group. Integer keys
 * are used as the group number directly. String keys are turned into a number through the group
 * names of the parent node's pattern, and are skipped for node kinds that have none. When a number
 * is already present, the new array and the stored one are merged with y6.l_2.I.
 */
package app.spans;

import app.textmate.BeginEndRule;
import app.textmate.BeginWhileRule;
import regex.Pattern;

import java.util.LinkedHashMap;
import java.util.Map;

public final class GroupIndex {
    public final ParseNode parent;
    public final t6.m_2 index;

    public GroupIndex(ParseNode parent, LinkedHashMap<Object, Map<String, BasePattern>> groups) {
        M6.k_2.f("parent", parent);
        M6.k_2.f("groups", groups);
        this.parent = parent;
        this.index = new t6.m_2();
        for (Map.Entry entry : groups.entrySet()) {
            Object key = entry.getKey();
            Map group = (Map) entry.getValue();
            // Copies the group's patterns into an array sized to the map, in the map's value
            // order.
            BasePattern[] buffer = new BasePattern[group.size()];
            Object[] values = group.values().toArray(buffer);
            BasePattern[] newItems = (BasePattern[]) values;
            if (key instanceof Integer) {
                BasePattern[] inserted = (BasePattern[]) this.index.b(((Number) key).intValue());
                // For integer keys the new items go first in the merge, while for string keys
                // further down the stored items go first.
                this.index.put(((Number) key).intValue(), inserted != null ? (BasePattern[]) y6.l_2.I(newItems, inserted) : newItems);
            } else if (key instanceof String) {
                // Only some node kinds carry a table of group names.
                Pattern names;
                ParseNode node = this.parent;
                if (node instanceof RootSpan) {
                    names = null;
                } else if (node instanceof CollationRule) {
                    names = ((CollationRule) node).pattern;
                } else if (node instanceof BeginEndRule) {
                    names = null;
                } else if (node instanceof StartSpan) {
                    names = ((StartSpan) node).rule;
                } else if (node instanceof ContentSpan) {
                    names = null;
                } else if (node instanceof EndSpan) {
                    names = ((EndSpan) node).rule;
                } else if (node instanceof BeginWhileRule) {
                    names = null;
                } else if (node instanceof BeginSpan) {
                    names = ((BeginSpan) node).rule;
                } else if (node instanceof WhileSpan) {
                    names = ((WhileSpan) node).rule;
                } else {
                    // Any other ParseNode type throws E5.m_2.
                    throw new E5.m_2();
                }
                if (names == null) continue;
                // Whatever indexOf returns is used as the group number as is.
                int index = names.indexOf((String) key);
                BasePattern[] inserted2 = (BasePattern[]) this.index.b(index);
                BasePattern[] combined = inserted2 == null ? newItems : (BasePattern[]) y6.l_2.I(inserted2, newItems);
                this.index.a(index);
                this.index.c(index, combined);
            }
        }
    }
}
