/*
 * Composable content for an AnimatedVisibility scope that draws a Switch from the visible flag and
 * routes its Boolean change events to onDismiss. The handler is a BooleanPredicate in mode 0. It
 * is kept in the composer's remembered slot, so it is rebuilt only when onDismiss changes.
 */
package app.ui3;

import app.fn.ComposableFunction3;
import functions.Function1;
import app.kotlin.Unit;
import app.runtime.Composer;
import app.runtime.ComposerEmpty;
import app.util2.Intrinsics;
import app.visibility.AnimatedVisibilityScope;
import app.material.SwitchKt;

public final class AnimatedVisibilityContent implements ComposableFunction3 {
	public final boolean visible;
	public final Function1 onDismiss;
	
	public AnimatedVisibilityContent(Function1 onDismiss, boolean visible) {
		this.visible = visible;
		this.onDismiss = onDismiss;
	}
	
	@Override
	public final Object invoke(Object p1, Object p2, Object p3) {
		Object p3Var;
		AnimatedVisibilityScope $this$AnimatedVisibility = (AnimatedVisibilityScope) p1;
		Composer $composer = (Composer) p2;
		((Number) p3).intValue();
		Intrinsics.checkNotNullParameter("$this$AnimatedVisibility", $this$AnimatedVisibility);
		$composer.startReplaceableGroup(1020955899);
		Function1 it = this.onDismiss;
		int i = $composer.changed(it) ? 1 : 0;
		Object rememberedValue = $composer.rememberedValue();
		// The handler is rebuilt when onDismiss differs from the previous composition, or on the
		// first composition, when the slot still holds ComposerEmpty.
		if (i != 0 || rememberedValue == ComposerEmpty.INSTANCE) {
			p3Var = new BooleanPredicate(0, it);
			$composer.updateRememberedValue(p3Var);
		} else {
			p3Var = rememberedValue;
		}
		Function1 function1 = (Function1) p3Var;
		$composer.endGroup(false);
		SwitchKt.Switch(visible, function1, null, false, null, null, $composer, 0);
		return Unit.INSTANCE;
	}
}
