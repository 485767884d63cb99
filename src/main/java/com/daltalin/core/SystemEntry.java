/*
 * Root type for file and script entries. Both shown subclasses, FileEntry and ScriptFile, report a
 * size of 1.
 */
package com.daltalin.core;

public abstract class SystemEntry {
    public abstract long getSize();
}
