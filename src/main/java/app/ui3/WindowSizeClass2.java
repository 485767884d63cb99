/*
 * Nine pairings of compact, medium and expanded, one constant for each pair.
 */
package app.ui3;

public enum WindowSizeClass2 {
	COMPACT_COMPACT,
	COMPACT_MEDIUM,
	COMPACT_EXPANDED,
	MEDIUM_COMPACT,
	MEDIUM_MEDIUM,
	MEDIUM_EXPANDED,
	EXPANDED_COMPACT,
	EXPANDED_MEDIUM,
	EXPANDED_EXPANDED,
}
