/*
 * The four step directions; cursor code branches on their ordinal order.
 */
package app.cursor;

public enum MoveDirection { LEFT, RIGHT, UP, DOWN }
