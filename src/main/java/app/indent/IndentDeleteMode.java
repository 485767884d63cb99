/*
 * Three deletion modes; IndentEnumMaps maps their ordinals 0 to 2 onto switch cases 1 to 3.
 */
package app.indent;

public enum IndentDeleteMode {
    NORMAL,
    DELETE_WHOLE_INDENT,
    DELETE_INDENT_LEVEL
}
