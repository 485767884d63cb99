/*
 * Three span anchor values, in ordinal order RIGID, END_FIRST and END_LAST.
 */
package app.spans;

public enum SpanAnchor {
   RIGID,
   END_FIRST,
   END_LAST
}
