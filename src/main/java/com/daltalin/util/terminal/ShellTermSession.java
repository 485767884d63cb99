package com.daltalin.util.terminal;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Terminal session of a shell process: the command list, started in dir with env, its error stream merged
 * into the output; the initial input (if any) is typed in first.
 */
public final class ShellTermSession extends TermSession {
    public final Process process;

    public ShellTermSession(File dir, List shell, Map env, String initialInput) {
        try {
            ProcessBuilder processBuilder = new ProcessBuilder(shell);
            processBuilder.environment().putAll(env);
            processBuilder.directory(dir);
            processBuilder.redirectErrorStream(true);
            this.process = processBuilder.start();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        setTermIn(this.process.getInputStream());
        setTermOut(this.process.getOutputStream());
        if (initialInput != null) {
            write(initialInput);
        }
    }

    /** Ends the shell (the session sees its output end). */
    public final void killProcess() {
        this.process.destroy();
    }

    @Override
    public final void finish() {
        killProcess();
        super.finish();
    }
}
