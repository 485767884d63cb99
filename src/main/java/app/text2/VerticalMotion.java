/*
 * Names kinds of vertical motion as plain constants with no behavior.
 */
package app.text2;

public enum VerticalMotion
{
    DOWN,
    MULTIPLE,
    UP
}
