package app.indent;

/**
 * START marks a line that opens a block comment; CONTENT marks a later line of it that begins with
 * '*'.
 */
public enum CommentMode {
    COMMENT_START,
    COMMENT_CONTENT
}
