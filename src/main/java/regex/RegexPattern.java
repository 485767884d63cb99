/*
 * Wraps a java.util.regex Pattern and rewrites its named groups into plain groups. The constructor
 * records, for each name, the capture index of every group that uses it, replaces those groups
 * with bare parentheses, turns named back references into numbered ones, and recompiles with the
 * original flags. The name table and the rewritten pattern are kept in a GroupScanner, which
 * equality, hashing and indexOf read. find returns one snapshot match, while matcher hands out a
 * RegexMatcher for repeated searches.
 */
package regex;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;
import namedregex.GroupInfo;
import namedregex.GroupScanner;
import textutil.JavaRegex;

public final class RegexPattern extends InvokeLowState {
    /**
     * Holds the source text, the table from names to groups, and the rewritten compiled pattern.
     */
    public final GroupScanner compiled;

    public RegexPattern(JavaRegex regex) {
        Pattern pattern = regex.pattern;
        String origin = pattern.pattern();
        int patternFlags = pattern.flags();
        GroupScanner scanner = new GroupScanner();
        scanner.source = origin;
        LinkedHashMap<String, List<GroupInfo>> groups = new LinkedHashMap<>();
        Pattern namedGroup = GroupScanner.NAMED_GROUP;
        Matcher groupMatcher = namedGroup.matcher(origin);
        // A name can map to several GroupInfo entries, one per occurrence, in order of appearance.
        while (groupMatcher.find()) {
            int groupStart = groupMatcher.start();
            if (GroupScanner.isEscaped(groupStart, origin)) {
                continue;
            }
            String name = groupMatcher.group(1);
            // count the capturing groups opened before this named group
            Matcher parenMatcher = Pattern.compile("\\(").matcher(origin.subSequence(0, groupStart));
            int groupIndex = 0;
            while (parenMatcher.find()) {
                int parenStart = parenMatcher.start();
                String before = origin.substring(0, parenStart);
                // Finds the nearest unescaped "[" before this paren; if there is one and no
                // unescaped "]" follows it before the paren, the paren lies inside a character
                // class.
                int openBracket = parenStart;
                boolean hasOpenBracket;
                while (true) {
                    openBracket = before.lastIndexOf('[', openBracket - 1);
                    if (openBracket == -1) {
                        hasOpenBracket = false;
                        break;
                    }
                    if (!GroupScanner.isEscaped(openBracket, before)) {
                        hasOpenBracket = true;
                        break;
                    }
                }
                // a paren inside a character class opens no group
                boolean bracketClosed = false;
                if (hasOpenBracket) {
                    String between = origin.substring(openBracket, parenStart);
                    int closeBracket = -1;
                    do {
                        closeBracket = between.indexOf(']', closeBracket + 1);
                    } while (closeBracket != -1 && GroupScanner.isEscaped(closeBracket, between));
                    bracketClosed = closeBracket != -1;
                }
                if ((!hasOpenBracket || bracketClosed) && !GroupScanner.isEscaped(parenMatcher.start(), origin)) {
                    int parenIndex = parenMatcher.start();
                    String opening = origin.substring(parenIndex, parenIndex + 4);
                    // Lookbehinds and the other (? forms, such as (?: and (?=, are skipped; only
                    // (?< that is not a lookbehind counts, as a named capturing group.
                    boolean lookbehind = opening.equals("(?<=") || opening.equals("(?<!");
                    if (origin.charAt(parenIndex + 1) == '?') {
                        if (lookbehind) {
                            continue;
                        }
                        parenIndex += 2;
                        if (origin.charAt(parenIndex) != '<') {
                            continue;
                        }
                    }
                    groupIndex++;
                }
            }
            // A duplicate name appends to the existing list, so the first occurrence stays at
            // position 0.
            List<GroupInfo> infos;
            if (groups.containsKey(name)) {
                infos = groups.get(name);
            } else {
                infos = new ArrayList<>();
            }
            GroupInfo info = new GroupInfo();
            info.index = groupIndex;
            info.position = groupStart;
            infos.add(info);
            groups.put(name, infos);
        }
        scanner.groups = groups;
        // turn named groups into plain groups
        StringBuilder builder = new StringBuilder(origin);
        Matcher plainMatcher = namedGroup.matcher(builder);
        while (plainMatcher.find()) {
            String current = builder.toString();
            // Escaped matches are left unchanged, and the search simply continues past them.
            if (GroupScanner.isEscaped(plainMatcher.start(), current)) {
                continue;
            }
            // Replacing the whole match with "(" keeps the group's capture position and drops its
            // name; the matcher is reset because the builder's length has changed.
            builder.replace(plainMatcher.start(), plainMatcher.end(), "(");
            plainMatcher.reset(builder);
        }
        // turn named back references into numbered ones
        Matcher backrefMatcher = GroupScanner.NAMED_BACKREF.matcher(builder);
        while (backrefMatcher.find()) {
            String current = builder.toString();
            if (GroupScanner.isEscaped(backrefMatcher.start(), current)) {
                continue;
            }
            String refName = backrefMatcher.group(1);
            LinkedHashMap<String, List<GroupInfo>> known = scanner.groups;
            int refIndex;
            if (known.containsKey(refName)) {
                // A reference resolves to the first group with that name, and a name missing from
                // the table throws PatternSyntaxException pointing at the name.
                refIndex = known.get(refName).get(0).index;
            } else {
                refIndex = -1;
            }
            if (refIndex < 0) {
                throw new PatternSyntaxException("unknown group name", builder.toString(), backrefMatcher.start(1));
            }
            // Java numbers groups from 1, so a stored index of 1 becomes the back reference \2.
            refIndex++;
            builder.replace(backrefMatcher.start(), backrefMatcher.end(), "\\" + refIndex);
            backrefMatcher.reset(builder);
        }
        scanner.compiled = Pattern.compile(builder.toString(), patternFlags);
        this.compiled = scanner;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof RegexPattern)) {
            return false;
        } else  {
            RegexPattern other = (RegexPattern) object;
            if (!Objects.equals(compiled, other.compiled)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public final Match find(String text, int startIndex) {
        Matcher matcher = compiled.compiled.matcher(text);
        matcher.useTransparentBounds(true);
        matcher.useAnchoringBounds(false);
        // Each call builds its own Matcher, so calls do not affect one another; find(startIndex)
        // resets it and searches from startIndex to the end of the text.
        return matcher.find(startIndex) ? new RegexMatch(this, text, matcher) : null;
    }

    public int hashCode() {
        return compiled.hashCode();
    }

    /**
     * Returns the Java group number for a name, which is the first occurrence's index plus 1, or
     * -1 for an unknown name.
     */
    public final int indexOf(String group) {
        int groupIndex;
        if (compiled.groups.containsKey(group)) {
            groupIndex = compiled.groups.get(group).get(0).index;
        } else {
            groupIndex = -1;
        }

        return groupIndex != -1 ? groupIndex + 1 : -1;
    }

    public final Matcher2 matcher(String text) {
        return new RegexMatcher(this, text);
    }

    public String toString() {
        return "RegexPattern(pattern=" + compiled + ")";
    }

}
