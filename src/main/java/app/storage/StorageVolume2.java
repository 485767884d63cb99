/*
 * Value type for a storage volume that holds a root directory, a name and a StorageType, with
 * equals, hashCode and toString over all three.
 */
package app.storage;

import java.io.File;

import hashing.HashCodes;
import app.util2.Intrinsics;

public final class StorageVolume2 {

    public final File dir;

    public final String name;
    /**
     * Holds the StorageType, printed as type by toString; equals compares it with ==, which is
     * enough for enum constants.
     */
    public final StorageType c;

    public StorageVolume2(File file, String str, StorageType storageType) {
        this.dir = file;
        this.name = str;
        this.c = storageType;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StorageVolume2)) {
            return false;
        }
        StorageVolume2 storageInfo = (StorageVolume2) obj;
        return Intrinsics.areEqual(this.dir, storageInfo.dir) && Intrinsics.areEqual(this.name, storageInfo.name) && this.c == storageInfo.c;
    }

    public final int hashCode() {
        // Mixes the same three fields that equals uses, so equal volumes hash equally.
        return this.c.hashCode() + HashCodes.combine(this.dir.hashCode() * 31, 31, this.name);
    }

    public final String toString() {
        return "Storage(dir=" + this.dir + ", name=" + this.name + ", type=" + this.c + ')';
    }
}
