/*
 * Holds an immutable key event with a key code, an optional character, an action and a modifier
 * list, with value equality over all four. Unlike the pointer events, it does not extend
 * InputEvent.
 */
package app.text2;

import java.util.List;

public final class KeyEvent2 {
    public final KeyCode key;
    public final Character character;
    public final VerticalMotion action;
    public final List<?> modifiers;

    public KeyEvent2(KeyCode key, Character character, VerticalMotion action, List<?> modifiers) {
        this.key = key;
        this.character = character;
        this.action = action;
        this.modifiers = modifiers;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof KeyEvent2)) {
            return false;
        }
        KeyEvent2 other = (KeyEvent2) o;
        // key and action are matched by reference, while character and modifiers go through
        // M6.k_2.a.
        if (this.key != other.key) {
            return false;
        }
        if (!M6.k_2.a(character, other.character)) {
            return false;
        }
        if (action != other.action) {
            return false;
        }
        return M6.k_2.a(modifiers, other.modifiers);
    }

    @Override
    public final int hashCode() {
        // key and character hash to 0 when null. action and modifiers are dereferenced directly,
        // so hashCode needs both of them non-null.
        int result = (key == null ? 0 : key.hashCode()) * 31;
        result = (result + (character != null ? character.hashCode() : 0)) * 31;
        result = (action.hashCode() + result) * 31;
        return modifiers.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "KeyEvent(key=" + key + ", char=" + character + ", action=" + action + ", modifiers=" + modifiers + ")";
    }
}
