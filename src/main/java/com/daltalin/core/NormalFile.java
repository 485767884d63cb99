/*
 * A FileEntry holding a path string, a source file and a destination file. All three take part in
 * equals and hashCode, and getDest exposes the destination.
 */
package com.daltalin.core;

import java.io.File;

public final class NormalFile extends FileEntry {
    public final String path;
    public final File source;
    public final File dest;

    public NormalFile(String str, File file, File file2) {
        // Only source is passed to this call. A null dest or path is accepted here, but hashCode
        // would then throw NullPointerException.
        M6.k_2.f("source", file);
        this.path = str;
        this.source = file;
        this.dest = file2;
    }

    @Override
    public final File getDest() {
        return this.dest;
    }

    @Override
    public final String toString() {
        String str = this.path;
        File file = this.source;
        File file2 = this.dest;
        StringBuilder sb = new StringBuilder();
        // The string lists source, dest and path in that order, not in the constructor's order of
        // path, source, dest.
        sb.append("NormalFile(source=");
        sb.append(file);
        sb.append(", dest=");
        sb.append(file2);
        sb.append(", path=");
        return T1.U_2.q(sb, str, ')');
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NormalFile)) {
            return false;
        }
        NormalFile normalFile = (NormalFile) other;
        if (!M6.k_2.a(this.source, normalFile.source)) {
            return false;
        }
        if (!M6.k_2.a(this.dest, normalFile.dest)) {
            return false;
        }
        if (!M6.k_2.a(this.path, normalFile.path)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The fields are combined in the order source, dest, path: hashes of 1, 2 and 3 yield ((1
        // * 31) + 2) * 31 + 3 = 1026.
        int i = this.source.hashCode() * 31;
        int i2 = (this.dest.hashCode() + i) * 31;
        return this.path.hashCode() + i2;
    }
}
