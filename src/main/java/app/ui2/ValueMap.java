/*
 * Serializable wrapper over a map given at construction, where put checks only the value through
 * M6.k_2.f before storing it.
 */
package app.ui2;

import java.io.Serializable;
import java.util.Map;

public final class ValueMap implements Serializable {
	public final Map content;

	public ValueMap(final Map input) {
		M6.k_2.f("content", input);
		this.content = input;
	}

	public final void put(final String key, final String value) {
		M6.k_2.f("value", value);
		this.content.put(key, value);
	}
}
