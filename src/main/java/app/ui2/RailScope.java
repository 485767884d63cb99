/*
 * Value wrapper for a RailMode whose equality and hash depend only on the mode; toString labels it
 * RailScopeImpl.
 */
package app.ui2;

public final class RailScope {
	public final RailMode mode;

	public RailScope(final RailMode mode) {
		this.mode = mode;
	}

	@Override
	public boolean equals(final Object other) {
		boolean result;
		if (this == other) {
			result = true;
		} else if (!(other instanceof RailScope)) {
			result = false;
		} else {
			final RailScope otherScope = (RailScope) other;
			final RailMode otherMode = otherScope.mode;
			// Enum constants are singletons, so comparing the modes with != is exact.
			if (this.mode != otherMode) {
				result = false;
			} else {
				result = true;
			}
		}
		return result;
	}

	@Override
	public int hashCode() {
		// A null mode makes hashCode throw, while equals still works with it.
		return this.mode.hashCode();
	}

	@Override
	public String toString() {
		return "RailScopeImpl(mode=" + this.mode + ")";
	}
}
