/*
 * Three measure modes with no behaviour of their own: unspecified, exactly and at most.
 */
package app.text2;

public enum MeasureMode {
    UNSPECIFIED,
    EXACTLY,
    AT_MOST
}
