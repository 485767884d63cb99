package app.diagnostics;

import java.io.IOException;

/** Timing and process output for the install log and its errors. */
public final class Diagnostics {
    private Diagnostics() {
    }

    public static long nowMillis() {
        return System.currentTimeMillis();
    }

    /** What the ended process wrote (its error stream is merged into the output). */
    public static String processOutput(Process process) throws IOException {
        return new String(D4.a_2.A(process.getInputStream()), U6.a_2.a);
    }
}
