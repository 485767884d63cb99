/*
 * A composable lambda whose mode picks one of two composables to draw with the stored action. Mode
 * 0 calls ComposeUtils.ActivityCallbackContent, and any other mode calls
 * AppUtils.showAnimatedDialog.
 */
package app.ui3;

import app.fn.ComposableFunction2;
import kotlin.jvm.functions.Function0;
import app.kotlin.Unit;
import app.runtime.Composer;
import app.runtime.ComposeUpdater;
import app.ui.util2.ComposeUtils;
import app.util.AppUtils;

public final class ActionContent implements ComposableFunction2 {
	
	public final int mode;
	
	public final Function0 action;
	
	public final int changedFlags;
	
	public ActionContent(final int changedFlags, final int mode, final Function0 action) {
		
		this.mode = mode;
		this.action = action;
		this.changedFlags = changedFlags;
	}
	
	@Override
	public final Object invoke(final Object $composer, final Object $changed) {
		final int $mode = mode;
		final Composer $composerVar = (Composer) $composer;
		((Integer) $changed).intValue();
		switch ($mode) {
			case 0 -> {
				// Sets bit 0 on the captured flags before updateChangedFlags, so 0x4 becomes 0x5.
				// The incoming $changed is unboxed and then ignored.
				final int $changed2 = ComposeUpdater.updateChangedFlags(changedFlags | 1);
				ComposeUtils.ActivityCallbackContent(action, $composerVar, $changed2);
				return Unit.INSTANCE;
			}
			default -> {
				final int $changed2 = ComposeUpdater.updateChangedFlags(changedFlags | 1);
				AppUtils.showAnimatedDialog(action, $composerVar, $changed2);
				return Unit.INSTANCE;
			}
		}
	}
}
