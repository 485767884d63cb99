/*
 * A zero-argument action that calls onToggle with the negation of the captured enabled flag; both
 * mode branches do the same thing.
 */
package app.ui3;

import app.fn.Function0;
import app.fn.Function1;
import app.kotlin.Unit;

public final class ToggleAction2 implements Function0 {
	
	public final int mode;
	
	public final Function1 onToggle;
	
	public final boolean enabled;
	
	public ToggleAction2(final Function1 onToggle, final boolean enabled, final int mode) {
		
		this.mode = mode;
		this.onToggle = onToggle;
		this.enabled = enabled;
	}
	
	@Override
	public final Object invoke() {
		switch (mode) {
			case 0 -> {
				// The flag is fixed at construction, so a true flag sends false on every call.
				final Boolean enabled = !this.enabled;
				onToggle.invoke(enabled);
				return Unit.INSTANCE;
			}
			default -> {
				final Boolean enabled = !this.enabled;
				onToggle.invoke(enabled);
				return Unit.INSTANCE;
			}
		}
	}
}
