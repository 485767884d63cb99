/*
 * Wraps a TerminalConfig as a session state with no view or session, so config is its whole
 * identity: equals compares only config through k_2.a, and hashCode and toString derive from
 * config alone.
 */
package app.terminal.ui;

import M6.k_2;

public final class ConfiguredState extends SessionStateBase {

	public final TerminalConfig config;

	public ConfiguredState(TerminalConfig config) {
		super();
		k_2.f("config", config);
		this.config = config;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof ConfiguredState)) {
			return false;
		}
		ConfiguredState lhs = (ConfiguredState) other;
		if (!k_2.a(this.config, lhs.config)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		return this.config.hashCode();
	}

	@Override
	public String toString() {

		var builder = new StringBuilder("Configured(config=");
		var result = builder.append(this.config).append(')').toString();
		return result;

	}
}
