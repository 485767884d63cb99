/*
 * Invoking l calls the stored callback's c() and returns x6.n_2.a, whatever value kind holds.
 */
package app.ui2;

public final class ActionInvoker implements L6.c_2 {
	public final L6.a_2 callback;
	public final int kind;

	public ActionInvoker(final L6.a_2 callback, final int kind) {
		this.kind = kind;
		this.callback = callback;
	}

	@Override
	public Object l(final Object arg) {
		// The argument is unboxed as a Boolean, so a null or non-Boolean argument throws before
		// callback.c() runs.
		final boolean flag = ((Boolean) arg).booleanValue();
		final x6.n_2 result;
		switch (this.kind) {
			case 0: {
				this.callback.c();
				result = x6.n_2.a;
				break;
			}
			default: {
				this.callback.c();
				result = x6.n_2.a;
				break;
			}
		}
		return result;
	}
}
