package snapshots;

import androidx.compose.runtime.snapshots.SnapshotStateMap;

import java.io.File;

/**
 * The loaded AppContent of each project file (null: no project); a snapshot map, so the root
 * recomposes when one is put.
 */
public final class ArchiveCache {
    public final SnapshotStateMap map = new SnapshotStateMap();

    public final Object get(File file) {
        return this.map.get(file);
    }

    public final void put(File file, Object value) {
        this.map.put(file, value);
    }
}
