/*
 * A FileEntry storing a path string, a source file and a destination file. It has value equality
 * and hashing over all three, and getDest returns the destination.
 */
package com.daltalin.core;

import java.io.File;

public final class RawFile extends FileEntry {
    public final String path;
    public final File source;
    public final File dest;

    public RawFile(String str, File file, File file2) {
        // Only source is handed to this call. dest and path are stored as received, yet hashCode
        // calls hashCode on both, so they need to be non-null.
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
        // Output order is source, dest, path, while the constructor takes path first.
        sb.append("RawFile(source=");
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
        if (!(other instanceof RawFile)) {
            return false;
        }
        RawFile rawFile = (RawFile) other;
        if (!M6.k_2.a(this.source, rawFile.source)) {
            return false;
        }
        if (!M6.k_2.a(this.dest, rawFile.dest)) {
            return false;
        }
        if (!M6.k_2.a(this.path, rawFile.path)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Worked example: hashes of 1 for source, 2 for dest and 3 for path give (31 + 2) * 31 + 3
        // = 1026.
        int i = this.source.hashCode() * 31;
        int i2 = (this.dest.hashCode() + i) * 31;
        return this.path.hashCode() + i2;
    }
}
