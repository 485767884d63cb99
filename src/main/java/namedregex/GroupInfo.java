package namedregex;

/**
 * Where a named group stands in a pattern: its 0-based group number and the offset of its opener.
 * (The named-regexp library's GroupInfo with the fields R8 made public, as RegexPattern fills them.)
 */
public final class GroupInfo {
    public int index;
    public int position;
}
