/*
 * A composable lambda that renders the wrapped ComposableSlot with a zero changed mask unless the
 * composer can skip. Both mode branches run identical code, so mode has no effect.
 */
package app.ui3;

import app.fn.ComposableFunction2;
import app.kotlin.Unit;
import app.runtime.Composer;
import app.slot.ComposableSlot;

public final class ContentSlot implements ComposableFunction2 {
	
	public final int mode;
	
	public final ComposableSlot content;
	
	public ContentSlot(final ComposableSlot content, final int mode) {
		
		this.mode = mode;
		this.content = content;
	}
	
	@Override
	public final Object invoke(final Object $composer, final Object $changed) {
		switch (mode) {
			case 0 -> {
				final Composer $composerVar = (Composer) $composer;
				if (((((Number) $changed).intValue() & 0x3) == 0x2) && $composerVar.skipping()) {
					$composerVar.skipToGroupEnd();
				} else {
					// Passing 0 gives the slot no stability or change information about its
					// parameters, so it makes its own change checks.
					final Integer noChanges = 0;
					content.invoke($composerVar, noChanges);
				}
				return Unit.INSTANCE;
			}
			default -> {
				final Composer $composerVar = (Composer) $composer;
				if (((((Number) $changed).intValue() & 0x3) == 0x2) && $composerVar.skipping()) {
					$composerVar.skipToGroupEnd();
				} else {
					final Integer noChanges = 0;
					content.invoke($composerVar, noChanges);
				}
				return Unit.INSTANCE;
			}
		}
	}
}
