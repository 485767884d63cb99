/*
 * Holder for a change flag and an insertion-ordered map of entries, both set once in the
 * constructor. The map passed in is stored directly, so the caller's map and this registry's
 * entries are the same object.
 */
package app.spans;

import java.util.LinkedHashMap;

public final class SpanRegistry {
	public final boolean changed;
	public final LinkedHashMap entries;

	public SpanRegistry(boolean changed,LinkedHashMap linkedHashMap){
		this.changed = changed;
		this.entries = linkedHashMap;
	}
}
