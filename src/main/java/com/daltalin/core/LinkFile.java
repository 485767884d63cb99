/*
 * An immutable FileEntry that records a path string together with a source file and a destination
 * file. Equality and hashing cover all three fields.
 */
package com.daltalin.core;

import java.io.File;

public final class LinkFile extends FileEntry {
    public final String path;
    public final File source;
    public final File dest;

    public LinkFile(String str, File file, File file2) {
        // Only source goes through this call; path and dest are stored as given. hashCode
        // dereferences both, so they must be non-null before an instance is hashed.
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
        // Fields print in the order source, dest, path, which differs from the constructor's
        // argument order.
        sb.append("LinkFile(source=");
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
        if (!(other instanceof LinkFile)) {
            return false;
        }
        LinkFile linkFile = (LinkFile) other;
        if (!M6.k_2.a(this.source, linkFile.source)) {
            return false;
        }
        if (!M6.k_2.a(this.dest, linkFile.dest)) {
            return false;
        }
        if (!M6.k_2.a(this.path, linkFile.path)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: source, dest and path hashes of 1, 2 and 3 give (1 * 31 + 2) * 31 + 3 = 1026.
        int i = this.source.hashCode() * 31;
        int i2 = (this.dest.hashCode() + i) * 31;
        return this.path.hashCode() + i2;
    }
}
