/*
 * Wraps one V.Y_2 value; it serves as the receiver of the overflow menu items.
 */
package app.ui3;

import V.Y_2;

public final class StateHolder {
    public final Y_2 state;

    public StateHolder(Y_2 state) {
        this.state = state;
    }
}
