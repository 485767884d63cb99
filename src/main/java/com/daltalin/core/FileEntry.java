/*
 * Base for entries that have a destination file. Because getSize is final and returns 1, every
 * subclass reports a size of 1.
 */
package com.daltalin.core;

import java.io.File;

public abstract class FileEntry extends SystemEntry {
    @Override
    public final long getSize() {
        return 1L;
    }

    public abstract File getDest();
}
