package namedregex;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

/**
 * A named-group pattern compiled for java.util.regex (the named-regexp library's Pattern with the fields
 * R8 made public, as RegexPattern fills them): the source, the named groups by name, and the source with
 * plain groups and numbered back references, compiled.
 */
public final class GroupScanner {
    // "(?<name>" opens a named group; "\k<name>" refers back to one
    public static final Pattern NAMED_GROUP = Pattern.compile("\\(\\?<(\\w+)>");
    public static final Pattern NAMED_BACKREF = Pattern.compile("\\\\k<(\\w+)>");
    public String source;
    public LinkedHashMap<String, List<GroupInfo>> groups;
    public Pattern compiled;

    // True when an odd number of backslashes stands right before the offset
    public static boolean isEscaped(int offset, String text) {
        int count = 0;
        for (int i = offset - 1; i >= 0 && text.charAt(i) == '\\'; i--) {
            count++;
        }
        return count % 2 == 1;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof GroupScanner)) {
            return false;
        }
        GroupScanner scanner = (GroupScanner) other;
        return Objects.equals(this.source, scanner.source) && this.compiled.flags() == scanner.compiled.flags();
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.source, this.compiled.flags());
    }

    @Override
    public String toString() {
        return this.source;
    }
}
