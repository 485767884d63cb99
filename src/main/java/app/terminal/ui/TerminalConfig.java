/*
 * Bundles a directory, a shell argument list, an environment map and a write string. equals,
 * hashCode and toString also account for two fixed values: an empty command and
 * needsFileAccess=true. Only shell goes through k_2.f in the constructor.
 */
package app.terminal.ui;

import M6.k_2;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * Holds configuration for a terminal session.
 *
 */
public final class TerminalConfig {

		public final File dir;
		public final List shell;
		public final HashMap env;
		public final String write;

		public TerminalConfig(File dir, List shell, HashMap env, String write) {
				k_2.f("shell", shell);
				this.dir = dir;
				this.shell = shell;
				this.env = env;
				this.write = write;
		}

		@Override
		public boolean equals(Object other) {

			if(this==other){
					return true;
			}

			if(!(other instanceof TerminalConfig)){
					return false;
			}
			
			TerminalConfig lhs = (TerminalConfig)other;

			// dir and env are compared with their own equals, while shell and write go through
			// k_2.a.
			if(!dir.equals(lhs.dir)){
					return false;
			}

			if(!k_2.a(shell, lhs.shell)){
					return false;
			}

			if(!env.equals(lhs.env)){
					return false;
			}

			if(!k_2.a(write, lhs.write)){
					return false;
			}



			return true;

		}

		@Override
		public int hashCode() {

			var sb = this.dir.hashCode();
			var sb2 = (sb * 31) + this.shell.hashCode();
			// empty command hashes to 0
			var sb3 = (sb2 * 31) + 0;
			var sb4 = (sb3 * 31) + this.env.hashCode();
			// A null write contributes 0, the same as an empty command slot.
			var sb5 = (sb4 * 31) + (this.write == null ? 0 : this.write.hashCode());
			// The final slot is Boolean.hashCode(true), which is 1231, so every hash ends by
			// adding 1231 to the running total times 31.
			var hash = Boolean.hashCode(true);
			var aa = (sb5 * 31) + hash;
			return aa;
		}

		@Override
		public String toString() {

				var sb = new StringBuilder("TerminalConfig(dir=");
				var ds = sb.append(this.dir).append(", shell=").append(this.shell);
				var sb2 = ds.append(", command=, env=").append(this.env);
				var write = sb2.append(", write=").append(this.write);
				return write.append(", needsFileAccess=true)").toString();
		}
}
