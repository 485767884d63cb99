/*
 * Pairs a File with the archive name string, and that name also supplies archiveId through
 * ArchiveFile; two instances are equal only when both file and path match.
 */
package com.daltalin.core;

import checks.NullChecks;

import support.ComposeErrors;

import java.io.File;

public final class NormalArchiveFile extends ArchiveFile {
    public final File file;
    public final String path;

    public NormalArchiveFile(File file, String str) {
        // Parsing in super runs first, so an invalid name throws before the file check.
        super(str);
        NullChecks.checkParameter("file", file);
        this.file = file;
        this.path = str;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("NormalArchiveFile(file=");
        sb.append(this.file);
        sb.append(", path=");
        return ComposeErrors.appendClosing(sb, this.path, ')');
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NormalArchiveFile)) {
            return false;
        }
        NormalArchiveFile normalArchiveFile = (NormalArchiveFile) other;
        return NullChecks.areEqual(this.file, normalArchiveFile.file) && NullChecks.areEqual(this.path, normalArchiveFile.path);
    }

    public int hashCode() {
        // Example: a path hash of 5 and a file hash of 2 give 5 + 2 * 31 = 67, while swapping them
        // gives 2 + 5 * 31 = 157, so the two parts are weighted differently.
        return this.path.hashCode() + (this.file.hashCode() * 31);
    }
}
