/*
 * Groups spans under InvokeHighState without adding any members.
 */
package app.richtext;

public interface SpanMarker2 extends InvokeHighState {}
