/*
 * An immutable value pairing a title with a path list; both parts are required and both take part
 * in equals and hashCode, and SettingsWindow reads the path of the last descriptor in its
 * screenStore.
 */
package com.daltalin.core;

import checks.NullChecks;

import collections.CompletionList;

public final class ScreenDescriptor {
    public final String title;
    public final CompletionList path;

    public ScreenDescriptor(String str, CompletionList completionList) {
        NullChecks.checkParameter("title", str);
        NullChecks.checkParameter("path", completionList);
        this.title = str;
        this.path = completionList;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScreenDescriptor)) {
            return false;
        }
        ScreenDescriptor screenDescriptor = (ScreenDescriptor) obj;
        if (!NullChecks.areEqual(this.title, screenDescriptor.title)) {
            return false;
        }
        return NullChecks.areEqual(this.path, screenDescriptor.path);
    }

    public final int hashCode() {
        // Example: a title hash of 3 and a path hash of 10 give 10 + 3 * 31 = 103.
        return this.path.hashCode() + (this.title.hashCode() * 31);
    }

    public final String toString() {
        return "Screen(title=" + this.title + ", path=" + this.path + ")";
    }
}
