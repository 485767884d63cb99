package app.text2;

/**
 * Keys an editor KeyEvent2 names: digits, letters and the editing and modifier keys.
 */
public enum KeyCode {
    ZERO, ONE, TWO, THREE, FOUR, FIVE, SIX, SEVEN, EIGHT, NINE,
    A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z,
    BACKSPACE, TAB, ENTER, HOME, END, SHIFT, CTRL, ALT, DELETE, SPACE, LEFT, RIGHT, UP, DOWN
}
