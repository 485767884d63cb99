/*
 * Renders one of five pieces of UI, chosen by kind, from two untyped arguments and a boolean
 * called snapped. Kind 0 draws a dialog rail item, kind 1 a window navigation bar, kind 2 a file
 * toolbar and kind 3 a settings archive list, while any other kind applies SubscriptionTheme to an
 * activity. The two constructors differ in argument order, and the first accepts only a Comparable
 * for arg1.
 */
package app.ui2;

import android.app.Activity;

import billingtheme.SubscriptionTheme;
import app.filemanager.util.FileManagerUtils;
import app.ui.util2.ComposeUtils;
import app.ui.support.ComposeHelpers;
import app.storage.EditorState;
import app.ui3.NodePath;

import com.daltalin.core.SettingsWindow;

public final class DialogContent implements L6.e_2 {
	public final Object arg1;
	public final Object arg2;

	/**
	 * g casts arg1 according to kind, so a Comparable passed here must also be of the type that
	 * its kind expects.
	 */
	public DialogContent(final Comparable arg1, final Object arg2, final boolean flag, final int flags, final int kind) {
		this.kind = kind;
		this.arg1 = arg1;
		this.arg2 = arg2;
		this.snapped = flag;
		this.flags = flags;
	}

	@Override
	public Object g(final Object composer, final Object modifier) {
		final x6.n_2 result;
		// arg1 and arg2 are cast per kind, so arguments built for one kind but paired with another
		// kind's number make g throw ClassCastException.
		switch (this.kind) {
			case 0: {
				final V.p_2 composerObject = (V.p_2) composer;
				final int extraInt = ((Integer) modifier).intValue();
				// Bit 0 of flags is set before V.d_2.Z is called; flags 4 goes in as 5.
				final int currentFlags = this.flags | 1;
				final int changeMask = V.d_2.Z(currentFlags);
				FileManagerUtils.renderDialogRailItem((RailIcon) this.arg1, this.snapped,
						(B.k_2) this.arg2,
						composerObject, changeMask);
				result = x6.n_2.a;
				break;
			}
			case 1: {
				final V.p_2 composerObject = (V.p_2) composer;
				final int extraInt = ((Integer) modifier).intValue();
				final int currentFlags = this.flags | 1;
				final int changeMask = V.d_2.Z(currentFlags);
				ComposeUtils.WindowNavigationBar((WindowGroup) this.arg1,
						(Window2) this.arg2,
						this.snapped, composerObject,
						changeMask);
				result = x6.n_2.a;
				break;
			}
			case 2: {
				final V.p_2 composerObject = (V.p_2) composer;
				final int extraInt = ((Integer) modifier).intValue();
				final int currentFlags = this.flags | 1;
				final int changeMask = V.d_2.Z(currentFlags);
				shims.MenuButtonShims.fileToolbar((EditorState) this.arg1, this.snapped,
						(L6.g_2) this.arg2,
						composerObject, changeMask);
				result = x6.n_2.a;
				break;
			}
			// Kind 3 calls a method on arg1 itself and passes composerObject through an Object
			// cast to runtime.Composer, which succeeds at runtime only if the same object is also
			// a runtime.Composer.
			case 3: {
				final V.p_2 composerObject = (V.p_2) composer;
				final int extraInt = ((Integer) modifier).intValue();
				final int currentFlags = this.flags | 1;
				final int changeMask = V.d_2.Z(currentFlags);
				((SettingsWindow) this.arg1).renderArchiveList((NodePath) this.arg2,
						this.snapped, (runtime.Composer) (Object) composerObject,
						changeMask);
				result = x6.n_2.a;
				break;
			}
			default: {
				final V.p_2 composerObject = (V.p_2) composer;
				final int extraInt = ((Integer) modifier).intValue();
				final int currentFlags = this.flags | 1;
				final int changeMask = V.d_2.Z(currentFlags);
				SubscriptionTheme.apply((Activity) this.arg1, this.snapped,
						(kotlin.jvm.functions.Function2) this.arg2,
						composerObject, changeMask);
				result = x6.n_2.a;
				break;
			}
		}
		return result;
	}

	public DialogContent(final Object arg1, final boolean flag, final Object arg2, final int flags, final int kind) {
		this.kind = kind;
		this.arg1 = arg1;
		this.snapped = flag;
		this.arg2 = arg2;
		this.flags = flags;
	}

	public final int kind;

	public final int flags;

	public final boolean snapped;
}
