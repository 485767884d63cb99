/*
 * A composable lambda that hands the enabled flag and the onClick handler to
 * androidx.compose.material3.a_2.a, unless the composer can skip it.
 */
package app.ui3;

import app.fn.ComposableFunction2;
import app.fn.Function1;
import app.kotlin.Unit;
import app.runtime.Composer;

public final class ButtonContent implements ComposableFunction2 {
	
	public final boolean enabled;
	
	public final Function1 onClick;
	
	public ButtonContent(final Function1 onClick, final boolean enabled) {
		
		this.enabled = enabled;
		this.onClick = onClick;
	}
	
	@Override
	public final Object invoke(final Object $composer, final Object $changed) {
		final Composer $composerVar = (Composer) $composer;
		// When the low two bits of $changed equal 2 (for example 0x6 & 0x3) and the composer is
		// skipping, skipToGroupEnd keeps the previous output.
		if (((((Number) $changed).intValue() & 0x3) == 0x2) && $composerVar.skipping()) {
			$composerVar.skipToGroupEnd();
		} else {
			final boolean enabled = this.enabled;
			final Function1 onClick = this.onClick;
			androidx.compose.material3.a_2.a(enabled, onClick, null, null, false, null, null, $composerVar, 0);
		}
		return Unit.INSTANCE;
	}
}
