package app.ui2;

/**
 * Three rail mode constants, FULL, SEMI and COMPACT, with no fields or behavior.
 */
public enum RailMode {
	FULL,
	SEMI,
	COMPACT;

	RailMode() {
	}
}
