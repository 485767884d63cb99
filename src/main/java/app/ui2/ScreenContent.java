/*
 * Renders a single string through U1_2.b, choosing by kind among thirteen branches that share one
 * skip rule. Kinds 0, 2, 4, 6 to 9, 11 and any other value draw the title with default arguments.
 * Kinds 1 and 5 first pass the title to M6.k_2.c. Kind 3 adds a FillElement modifier,
 * ComposeHelpers.packInt(18) as spValue, a fontWeight and extra settings, and kind 10 draws the
 * string that D4.a_2.J returns for the title.
 */
package app.ui2;

import S.U1_2;

import layout.FillElement;

import app.ui.support.ComposeHelpers;

public final class ScreenContent implements L6.e_2 {
	/**
	 * kind selects the branch in g, and nothing checks its range; any value outside 0 to 11 uses
	 * the default branch.
	 */
	public final int kind;
	public final String title;

	public ScreenContent(final String title, final int kind) {
		this.kind = kind;
		this.title = title;
	}

	@Override
	public Object g(final Object composer, final Object changedFlags) {
		final x6.n_2 result;

		switch (this.kind) {
			case 0: {
				final V.p_2 composerObject = (V.p_2) composer;
				int flags = ((Number) changedFlags).intValue();
				// Drawing is replaced by composerObject.L() only when the low two bits equal 2 and
				// x() returns true; flags 0, 1 or 3 always draw, while flags 2 or 6 skip when x()
				// is true.
				if ((flags & 3) != 2 || !composerObject.x()) {
					// The plain calls all pass 131070 as the last argument, with zeros for the two
					// int arguments before it and composerObject ahead of them.
					U1_2.b(this.title, null, 0L, 0L,
							null, null, null, 0L,
							null, null, 0L, 0, false,
							0, 0, null, null, composerObject, 0, 0, 131070);
				} else {
					composerObject.L();
				}
				result = x6.n_2.a;
				break;
			}
			case 1: {
				final V.p_2 composerObject = (V.p_2) composer;
				int flags = ((Number) changedFlags).intValue();
				if ((flags & 3) != 2 || !composerObject.x()) {
					final String titleText = this.title;
					// Kinds 1 and 5 hand the title to M6.k_2.c before rendering, so if that call
					// throws, nothing is drawn.
					M6.k_2.c(titleText);
					U1_2.b(titleText, null, 0L,
							0L, null, null, null, 0L,
							null, null, 0L, 0, false,
							0, 0, null, null, composerObject, 0, 0, 131070);
				} else {
					composerObject.L();
				}
				result = x6.n_2.a;
				break;
			}
			case 2: {
				final V.p_2 composerObject = (V.p_2) composer;
				int flags = ((Number) changedFlags).intValue();
				if ((flags & 3) != 2 || !composerObject.x()) {
					// Same default rendering as kind 0.
					U1_2.b(this.title, null, 0L, 0L,
							null, null, null, 0L,
							null, null, 0L, 0, false,
							0, 0, null, null, composerObject, 0, 0, 131070);
				} else {
					composerObject.L();
				}
				result = x6.n_2.a;
				break;
			}
			case 3: {
				final V.p_2 composerObject = (V.p_2) composer;
				int flags = ((Number) changedFlags).intValue();
				if ((flags & 3) != 2 || !composerObject.x()) {
					// Kind 3 is the only styled branch: it passes this modifier, spValue and
					// fontWeight, sets the int arguments to 2 and 1 with false between them, and
					// uses the masks 199728, 3120 and 120788.
					final FillElement modifier = androidx.compose.foundation.layout.c_2.a;
					final long spValue = ComposeHelpers.packInt(18);
					final V0.k_2 fontWeight = V0.k_2.x;
					U1_2.b(this.title, modifier, 0L, spValue,
							null, fontWeight, null, 0L,
							null, null, 0L, 2,
							false, 1, 0, null, null, composerObject, 199728, 3120, 120788);
				} else {
					composerObject.L();
				}
				result = x6.n_2.a;
				break;
			}
			case 4: {
				final V.p_2 composerObject = (V.p_2) composer;
				int flags = ((Number) changedFlags).intValue();
				if ((flags & 3) != 2 || !composerObject.x()) {
					U1_2.b(this.title, null, 0L, 0L,
							null, null, null, 0L,
							null, null, 0L, 0, false,
							0, 0, null, null, composerObject, 0, 0, 131070);
				} else {
					composerObject.L();
				}
				result = x6.n_2.a;
				break;
			}
			case 5: {
				final V.p_2 composerObject = (V.p_2) composer;
				final int flags = ((Number) changedFlags).intValue();
				if ((flags & 3) != 2 || !composerObject.x()) {
					final String baseText = this.title;
					M6.k_2.c(baseText);
					U1_2.b(baseText, null, 0L,
							0L, null, null, null, 0L,
							null, null, 0L, 0, false,
							0, 0, null, null, composerObject, 0, 0, 131070);
				} else {
					composerObject.L();
				}
				result = x6.n_2.a;
				break;
			}
			case 6: {
				final V.p_2 composerObject = (V.p_2) composer;
				int flags = ((Number) changedFlags).intValue();
				if ((flags & 3) != 2 || !composerObject.x()) {
					U1_2.b(this.title, null, 0L, 0L,
							null, null, null, 0L,
							null, null, 0L, 0, false,
							0, 0, null, null, composerObject, 0, 0, 131070);
				} else {
					composerObject.L();
				}
				result = x6.n_2.a;
				break;
			}
			case 7: {
				final V.p_2 composerObject = (V.p_2) composer;
				int flags = ((Number) changedFlags).intValue();
				if ((flags & 3) != 2 || !composerObject.x()) {
					U1_2.b(this.title, null, 0L, 0L,
							null, null, null, 0L,
							null, null, 0L, 0, false,
							0, 0, null, null, composerObject, 0, 0, 131070);
				} else {
					composerObject.L();
				}
				result = x6.n_2.a;
				break;
			}
			case 8: {
				final V.p_2 composerObject = (V.p_2) composer;
				int flags = ((Number) changedFlags).intValue();
				if ((flags & 3) != 2 || !composerObject.x()) {
					U1_2.b(this.title, null, 0L, 0L,
							null, null, null, 0L,
							null, null, 0L, 0, false,
							0, 0, null, null, composerObject, 0, 0, 131070);
				} else {
					composerObject.L();
				}
				result = x6.n_2.a;
				break;
			}
			case 9: {
				final V.p_2 composerObject = (V.p_2) composer;
				int flags = ((Number) changedFlags).intValue();
				if ((flags & 3) != 2 || !composerObject.x()) {
					U1_2.b(this.title, null, 0L, 0L,
							null, null, null, 0L,
							null, null, 0L, 0, false,
							0, 0, null, null, composerObject, 0, 0, 131070);
				} else {
					composerObject.L();
				}
				result = x6.n_2.a;
				break;
			}
			case 10: {
				final V.p_2 composerObject = (V.p_2) composer;
				final int flags = ((Number) changedFlags).intValue();
				if ((flags & 3) != 2 || !composerObject.x()) {
					// Kind 10 wraps the title in a one-element array, passes it with the fixed id
					// 2131886763 and composerObject to D4.a_2.J, and renders the returned string
					// instead of the raw title.
					final Object[] args = {this.title};
					final String label = D4.a_2.J(2131886763, args, composerObject);
					U1_2.b(label, null, 0L, 0L,
							null, null, null, 0L,
							null, null, 0L, 0, false,
							0, 0, null, null, composerObject, 0, 0, 131070);
				} else {
					composerObject.L();
				}
				result = x6.n_2.a;
				break;
			}
			case 11: {
				final V.p_2 composerObject = (V.p_2) composer;
				final int flags = ((Number) changedFlags).intValue();
				if ((flags & 3) != 2 || !composerObject.x()) {
					U1_2.b(this.title, null, 0L, 0L,
							null, null, null, 0L,
							null, null, 0L, 0, false,
							0, 0, null, null, composerObject, 0, 0, 131070);
				} else {
					composerObject.L();
				}
				result = x6.n_2.a;
				break;
			}
			// Any kind other than 0 to 11 lands here and renders the title exactly as kind 0 does.
			default: {
				final V.p_2 composerObject = (V.p_2) composer;
				final int flags = ((Number) changedFlags).intValue();
				if ((flags & 3) != 2 || !composerObject.x()) {
					U1_2.b(this.title, null, 0L, 0L,
							null, null, null, 0L,
							null, null, 0L, 0, false,
							0, 0, null, null, composerObject, 0, 0, 131070);
				} else {
					composerObject.L();
				}
				result = x6.n_2.a;
				break;
			}
		}
		return result;
	}
}
