/*
 * Captures the arguments of app.ui4 AppUtils.switchRow and replays that call whenever the composer
 * invokes it.
 */
package app.ui3;

import app.fn.ComposableFunction2;
import app.fn.Function1;
import app.kotlin.Unit;
import app.runtime.Composer;
import app.runtime.ComposeUpdater;
import app.ui4.AppUtils;

public final class PathContent implements ComposableFunction2 {
	
	public final NodePath nodePath;
	
	public final String title;
	
	public final String subtitle;
	
	public final boolean selected;
	
	public final int depth;
	
	/**
	 * Handed to switchRow as is; this class never calls it.
	 */
	public final Function1 onSelect;
	
	public final int changedFlags;
	
	public final int changedFlags2;
	
	public PathContent(final NodePath nodePath, final String title, final String subtitle, final boolean selected, final int depth, final Function1 onSelect, final int changedFlags, final int changedFlags2) {
		
		this.nodePath = nodePath;
		this.title = title;
		this.subtitle = subtitle;
		this.selected = selected;
		this.depth = depth;
		this.onSelect = onSelect;
		this.changedFlags = changedFlags;
		this.changedFlags2 = changedFlags2;
	}
	
	@Override
	public final Object invoke(final Object $composer, final Object $changed) {
		final Composer $composerVar = (Composer) $composer;
		((Integer) $changed).intValue();
		// Only changedFlags gets bit 0 set, so 0x4 becomes 0x5 before updateChangedFlags.
		// changedFlags2 is passed exactly as captured, and the incoming $changed is ignored.
		final int $changed2 = ComposeUpdater.updateChangedFlags(changedFlags | 1);
		final Function1 onSelect = this.onSelect;
		final int changedFlags2 = this.changedFlags2;
		AppUtils.switchRow(nodePath, title, subtitle, selected, depth, onSelect, $composerVar, $changed2, changedFlags2);
		return Unit.INSTANCE;
	}
}
