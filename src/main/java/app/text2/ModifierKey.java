/*
 * Names the modifier keys as plain constants with no attached behavior.
 */
package app.text2;

public enum ModifierKey
{
    CTRL, SHIFT, ALT
}
