package com.daltalin.core;

import checks.NullChecks;

import text.TextUtils;

public abstract class ArchiveFile extends SystemEntry {
    public final long archiveId;

    // The archive id is the number between offset 10 and the next underscore of the name.
    public ArchiveFile(String str) {
        // Example: "abcdefghij42_x" has its underscore at index 12, so the id is 42. No underscore
        // from index 10 on throws IllegalArgumentException; an empty or non-numeric part, such as
        // an underscore right at 10, makes parseLong throw.
        int separator = TextUtils.indexOf(str, '_', 10, false, 4);
        if (separator == -1) {
            throw new IllegalArgumentException("Invalid archive name ".concat(str));
        }
        String strSubstring = str.substring(10, separator);
        NullChecks.checkValue("substring(...)", strSubstring);
        this.archiveId = Long.parseLong(strSubstring);
    }

    @Override
    public final long getSize() {
        return this.archiveId;
    }
}
