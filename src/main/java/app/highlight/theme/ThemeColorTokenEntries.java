/*
 * Wraps ThemeColorToken.values() once in a fixed-size list that callers can index or iterate.
 */
package app.highlight.theme;

import java.util.Arrays;
import java.util.List;

/**
 * Every ThemeColorToken, in declaration order.
 */
public final class ThemeColorTokenEntries {
    public static final List entries = Arrays.asList(ThemeColorToken.values());

    private ThemeColorTokenEntries() {
    }
}
