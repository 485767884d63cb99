/*
 * Load result carrying a list of files to move, with value equality over that list.
 */
package app.storage;

import java.util.ArrayList;

public final class MoveFiles extends LoadResult {

    public final ArrayList files;

    public MoveFiles(ArrayList arrayList) {
        this.files = arrayList;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MoveFiles)) {
            return false;
        }
        MoveFiles moveFiles = (MoveFiles) obj;
        // Equal only to another MoveFiles whose list is equal element by element; hashCode uses
        // the same list.
        return this.files.equals(moveFiles.files);
    }

    public final int hashCode() {
        return this.files.hashCode();
    }

    public final String toString() {
        return "Move(files=" + this.files + ')';
    }
}
