/*
 * A SystemEntry that pairs a script file with a path string. It reports a size of 1, and compares
 * and hashes by both fields.
 */
package com.daltalin.core;

import java.io.File;

public final class ScriptFile extends SystemEntry {
    public final File file;
    public final String path;

    public ScriptFile(File file, String str) {
        // Only file is passed here, and path is stored without being passed to any call. hashCode
        // calls path.hashCode(), so a null path throws NullPointerException there.
        M6.k_2.f("file", file);
        this.file = file;
        this.path = str;
    }

    @Override
    public final long getSize() {
        return 1L;
    }

    @Override
    public final String toString() {
        File file = this.file;
        String str = this.path;
        StringBuilder sb = new StringBuilder();
        sb.append("ScriptFile(file=");
        sb.append(file);
        sb.append(", path=");
        return T1.U_2.q(sb, str, ')');
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScriptFile)) {
            return false;
        }
        ScriptFile scriptFile = (ScriptFile) other;
        if (!M6.k_2.a(this.file, scriptFile.file)) {
            return false;
        }
        if (!M6.k_2.a(this.path, scriptFile.path)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: a file hash of 4 and a path hash of 7 give 4 * 31 + 7 = 131.
        int i = this.file.hashCode() * 31;
        return this.path.hashCode() + i;
    }
}
