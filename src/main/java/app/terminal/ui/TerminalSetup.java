package app.terminal.ui;

import com.daltalin.core.AppContextWrapper;
import com.daltalin.core.ServiceRegistry;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Service factory of the terminal module: the terminal service with the system shell (interactive), a prompt
 * showing the working directory and no extra variables.
 */
public final class TerminalSetup extends E6.j_2 implements L6.e_2 {
	public final ServiceRegistry registry;
	public Object result;

	public TerminalSetup(ServiceRegistry registry, C6.d_2 continuation) {
		super(2, continuation);
		this.registry = registry;
	}

	@Override
	public final C6.d_2 b(C6.d_2 completion, Object obj) {
		TerminalSetup setup = new TerminalSetup(this.registry, completion);
		setup.result = obj;
		return setup;
	}

	@Override
	public final Object g(Object obj, Object obj2) {
		return ((TerminalSetup) b((C6.d_2) obj2, obj)).r(x6.n_2.a);
	}

	@Override
	public final Object r(Object obj) {
		p5.p_2.m(obj);
		ArrayList shell = new ArrayList();
		shell.add(new File("/system/bin/sh").exists() ? "/system/bin/sh" : "/bin/sh");
		shell.add("-i");
		return new SettingsScreen((AppContextWrapper) this.result, shell, "$PWD $ ", new HashMap());
	}
}
