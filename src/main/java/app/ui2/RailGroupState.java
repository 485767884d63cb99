/*
 * Pairs a window group with an observable selected window that starts at null, and with an offset
 * state that starts at 0L.
 */
package app.ui2;

public final class RailGroupState {
	public final WindowGroup group;
	public final V.f0_2 selected;
	public final V.d0_2 offsetState;

	public RailGroupState(final WindowGroup group) {
		M6.k_2.f("group", group);
		this.group = group;
		this.selected = V.d_2.O(null, V.S_2.y);
		final int unusedValue = V.b_2.b;
		this.offsetState = new V.d0_2(0L);
	}

	public final Window2 getSelected() {
		// The stored value is cast to Window2, so this returns null until setSelected has been
		// called.
		return (Window2) this.selected.getValue();
	}

	public final void setSelected(final Window2 value) {
		this.selected.setValue(value);
	}

	public final void setOffset(final long value) {
		this.offsetState.f(value);
	}
}
