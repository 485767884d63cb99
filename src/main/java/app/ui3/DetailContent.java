/*
 * Holds every argument of FileRowComposables.drawFileRow and replays that call, with the captured
 * flags and bit 0 set, each time the composer invokes it.
 */
package app.ui3;

import app.flow3.Modifier;
import app.fn.ComposableFunction2;
import functions.Function0;
import app.kotlin.Unit;
import runtime.Composer;
import app.runtime.ComposeUpdater;

public final class DetailContent implements ComposableFunction2 {
	
	public final String title;
	
	public final String path;
	
	public final long timeoutMillis;
	
	public final long delayMillis;
	
	public final boolean expanded;
	
	public final Function0 onExpand;
	
	public final Modifier modifier;
	
	public final Function0 onBack;
	
	public final Function0 onClose;
	
	/**
	 * A mask captured at construction and reused on every invocation, in place of the mask passed
	 * to invoke.
	 */
	public final int changedFlags;
	
	public DetailContent(final String title, final String path, final long timeoutMillis, final long delayMillis, final boolean expanded,
							final Function0 onExpand, final Modifier modifier, final Function0 onBack, final Function0 onClose, final int changedFlags) {
		
		this.title = title;
		this.path = path;
		this.timeoutMillis = timeoutMillis;
		this.delayMillis = delayMillis;
		this.expanded = expanded;
		this.onExpand = onExpand;
		this.modifier = modifier;
		this.onBack = onBack;
		this.onClose = onClose;
		this.changedFlags = changedFlags;
	}
	
	@Override
	public final Object invoke(final Object $composer, final Object $changed) {
		final Composer $composerVar = (Composer) $composer;
		((Integer) $changed).intValue();
		// changedFlags | 1 sets bit 0 before updateChangedFlags, so 0x30 becomes 0x31. The
		// incoming $changed is unboxed and then ignored, so the callee's change information comes
		// only from the captured flags.
		final int $changed2 = ComposeUpdater.updateChangedFlags(changedFlags | 1);
		final Function0 onBack = this.onBack;
		final Function0 onClose = this.onClose;
		FileRowComposables.drawFileRow(title, path, timeoutMillis, delayMillis, expanded, onExpand, modifier, onBack, onClose, $composerVar, $changed2);
		return Unit.INSTANCE;
	}
}
