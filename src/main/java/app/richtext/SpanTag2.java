/*
 * Marker interface over InvokeHighState; FirstThemeSpan implements it.
 */
package app.richtext;

public interface SpanTag2 extends InvokeHighState {
}
