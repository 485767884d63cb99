/*
 * Captures every argument of FileRowComposables.drawSelectableFileRow plus two changed-flag words,
 * and replays that call whenever the composer invokes it.
 */
package app.ui3;

import app.flow3.Modifier;
import app.fn.ComposableFunction2;
import functions.Function0;
import functions.Function1;
import app.kotlin.Unit;
import runtime.Composer;
import app.runtime.ComposeUpdater;

public final class ArticleContent implements ComposableFunction2 {
	
	public final String title;
	
	public final String path;
	
	/**
	 * timeoutMillis and delayMillis go through unchanged as the third and fourth arguments; this
	 * class does no arithmetic on them.
	 */
	public final long timeoutMillis;
	
	public final long delayMillis;
	
	public final boolean expanded;
	
	public final Function0 onExpand;
	
	public final boolean enabled;
	
	public final boolean selected;
	
	public final Function0 onSelect;
	
	public final Function1 onDismiss;
	
	public final Modifier modifier;
	
	/**
	 * The first changed-flags word; bit 0 is set on it before it is forwarded.
	 */
	public final int changed;
	
	/**
	 * The second changed-flags word, forwarded through updateChangedFlags without setting bit 0.
	 */
	public final int changedFlags;
	
	public ArticleContent(final String title, final String path, final long timeoutMillis, final long delayMillis, final boolean expanded,
								 final Function0 onExpand, final boolean enabled, final boolean selected, final Function0 onSelect, final Function1 onDismiss, final Modifier modifier, final int changed, final int changedFlags) {
		
		this.title = title;
		this.path = path;
		this.timeoutMillis = timeoutMillis;
		this.delayMillis = delayMillis;
		this.expanded = expanded;
		this.onExpand = onExpand;
		this.enabled = enabled;
		this.selected = selected;
		this.onSelect = onSelect;
		this.onDismiss = onDismiss;
		this.modifier = modifier;
		this.changed = changed;
		this.changedFlags = changedFlags;
	}
	
	@Override
	public final Object invoke(final Object $composer, final Object $changed) {
		final Composer $composerVar = (Composer) $composer;
		((Integer) $changed).intValue();
		// Only the first word gets changed | 1, so 0x6 becomes 0x7 while changedFlags 0x6 stays
		// 0x6. The incoming $changed is unboxed and otherwise ignored.
		final int $changed2 = ComposeUpdater.updateChangedFlags(changed | 1);
		final int $changed2Var = ComposeUpdater.updateChangedFlags(changedFlags);
		final Function1 onDismiss = this.onDismiss;
		final Modifier modifier = this.modifier;
		FileRowComposables.drawSelectableFileRow(title, path, timeoutMillis, delayMillis, expanded, onExpand, enabled, selected, onSelect, onDismiss, modifier, $composerVar, $changed2, $changed2Var);
		return Unit.INSTANCE;
	}
}
