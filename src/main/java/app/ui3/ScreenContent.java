/*
 * One composable lambda class serving two screens, chosen by mode. Modes 0 and 1 render
 * ActivityOverlay from an Activity, a LayoutParamsHolder and three composable slots. Any other
 * mode renders SettingsClickable from a NodePath and its slots. The untyped target, extra and
 * trailing fields are cast back on every call, so they must hold the types that the matching
 * constructor stored.
 */
package app.ui3;

import android.app.Activity;
import app.fn.ComposableFunction2;
import app.fn.Function0;
import app.kotlin.Function;
import app.kotlin.Unit;
import app.runtime.Composer;
import app.runtime.ComposeUpdater;
import app.slot.ComposableSlot;
import app.ui.support.LayoutParamsHolder;
import app.ui4.AppUtils;

public final class ScreenContent implements ComposableFunction2 {
	
	public final int mode;
	
	public final Object target;
	
	public final Object extra;
	
	public final ComposableFunction2 content;
	
	public final ComposableFunction2 header;
	
	public final Object trailing;
	
	public final int changedFlags;
	
	public final int changedFlags2;
	
	/**
	 * Expects mode 0 or 1. Any other value reaches the default branch, whose casts to NodePath and
	 * ComposableSlot this activity and params would not satisfy.
	 */
	public ScreenContent(final Activity activity, final LayoutParamsHolder params, final ComposableFunction2 content, final ComposableFunction2 header,
                final ComposableFunction2 trailingStart, final int changed, final int changed1, final int mode) {
		
		this.mode = mode;
		this.target = activity;
		this.extra = params;
		this.content = content;
		this.header = header;
		this.trailing = trailingStart;
		this.changedFlags = changed;
		this.changedFlags2 = changed1;
	}
	
	/**
	 * This constructor always sets mode 2. It stores orientation in changedFlags and the changed
	 * mask in changedFlags2.
	 */
	public ScreenContent(final NodePath nodePath, final ComposableSlot navIconContent, final ComposableFunction2 bottomBarContent, final ComposableFunction2 fabContent,
                final int orientation, final Function0 permissionLauncher, final int changed) {
		
		this.mode = 2;
		this.target = nodePath;
		this.extra = navIconContent;
		this.content = bottomBarContent;
		this.header = fabContent;
		this.trailing = permissionLauncher;
		this.changedFlags = orientation;
		this.changedFlags2 = changed;
	}
	
	@Override
	public final Object invoke(final Object $composer, final Object $changed) {
		switch (mode) {
			case 0 -> {
				final Composer $composerVar = (Composer) $composer;
				((Integer) $changed).getClass();
				final int $changed2 = ComposeUpdater.updateChangedFlags(changedFlags | 1);
				final ComposableFunction2 function2 = (ComposableFunction2) trailing;
				final int $changed2Var = changedFlags2;
				app.activity.AppUtils.ActivityOverlay((Activity) target, (LayoutParamsHolder) extra, content, header, function2, $composerVar, $changed2, $changed2Var);
				return Unit.INSTANCE;
			}
			case 1 -> {
				final Composer $composerVar = (Composer) $composer;
				((Integer) $changed).getClass();
				// Identical to mode 0: changedFlags | 1 goes through updateChangedFlags, while
				// changedFlags2 passes untouched.
				final int $changed2 = ComposeUpdater.updateChangedFlags(changedFlags | 1);
				final ComposableFunction2 function2 = (ComposableFunction2) trailing;
				final int $changed2Var = changedFlags2;
				app.activity.AppUtils.ActivityOverlay((Activity) target, (LayoutParamsHolder) extra, content,
								header, function2, $composerVar, $changed2, $changed2Var);
				return Unit.INSTANCE;
			}
			default -> {
				final Composer $composerVar = (Composer) $composer;
				((Integer) $changed).getClass();
				// Here the mask lives in changedFlags2, so bit 0 is set on it (0x2 becomes 0x3),
				// and changedFlags goes out as the orientation argument.
				final int $changed3 = ComposeUpdater.updateChangedFlags(changedFlags2 | 1);
				AppUtils.SettingsClickable((NodePath) target, (ComposableSlot) extra, content, header, changedFlags, (Function0) trailing, $composerVar, $changed3);
				return Unit.INSTANCE;
			}
		}
	}
}
