package config;

import app.indent.DescendantSelector;
import app.indent.EmptySelector;
import app.indent.ExclusionSelector;
import app.indent.GroupedSelector;
import app.indent.NameSelector;
import app.indent.Selector;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Scope selectors as theme and completion rules write them: "a, b" (either), "a b" (b inside a),
 * "a - b" (a, but not b), a dotted scope name, or nothing (every scope).
 */
public final class ScheduleConfig {
    private ScheduleConfig() {
    }

    public static Selector selectorOf(String text) {
        ArrayList groups = new ArrayList();
        for (String part : text.split(",")) {
            String[] exclusions = part.split(" - ");
            Selector base = pathOf(exclusions[0]);
            if (exclusions.length > 1) {
                ArrayList exclude = new ArrayList();
                for (int i = 1; i < exclusions.length; i++) {
                    exclude.add(pathOf(exclusions[i]));
                }
                base = new ExclusionSelector(base, exclude);
            }
            groups.add(base);
        }
        return groups.size() == 1 ? (Selector) groups.get(0) : new GroupedSelector(groups);
    }

    // "a b c": c inside b inside a; one name stands alone
    private static Selector pathOf(String text) {
        String trimmed = text.trim();
        if (trimmed.isEmpty()) {
            return EmptySelector.INSTANCE;
        }
        String[] names = trimmed.split("\\s+");
        return names.length == 1 ? new NameSelector(names[0]) : new DescendantSelector(Arrays.asList(names));
    }

    // The more dotted parts a scope name has, the more specific it is: "string.quoted" (2) beats "string" (1).
    public static int specificityOf(String selector) {
        int count = 0;
        for (String part : selector.split("\\.")) {
            if (!part.isEmpty()) {
                count++;
            }
        }
        return count;
    }
}
