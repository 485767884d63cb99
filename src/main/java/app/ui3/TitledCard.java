/*
 * A composable lambda that passes a title, a subtitle, a selection flag and a click handler to
 * FileRowComposables.drawFileIcon, unless the composer can skip it.
 */
package app.ui3;

import app.fn.ComposableFunction2;
import functions.Function0;
import app.kotlin.Unit;
import runtime.Composer;

public final class TitledCard implements ComposableFunction2 {
	
	public final String title;
	
	public final String subtitle;
	
	public final boolean selected;
	
	public final Function0 onClick;
	
	public TitledCard(final String title, final String subtitle, final boolean selected, final Function0 onClick) {
		
		this.title = title;
		this.subtitle = subtitle;
		this.selected = selected;
		this.onClick = onClick;
	}
	
	@Override
	public final Object invoke(final Object $composer, final Object $changed) {
		final Composer $composerVar = (Composer) $composer;
		if (((((Number) $changed).intValue() & 0x3) == 0x2) && $composerVar.skipping()) {
			$composerVar.skipToGroupEnd();
		} else {
			final String label = title;
			// A null subtitle falls back to the title, so ("Docs", null) passes "Docs" twice.
			final String subType = (subtitle == null) ? title : subtitle;
			final boolean selected = this.selected;
			// 0x30 is 48, which drawFileIcon receives as a float.
			final float minCardheight = 0x30;
			final Function0 onClick = this.onClick;
			FileRowComposables.drawFileIcon(label, subType, selected, minCardheight, onClick, $composerVar, 0xc00);
		}
		return Unit.INSTANCE;
	}
}
