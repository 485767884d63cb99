/*
 * A value holder for three lists, named files, archives and installScripts, plus a long size.
 * Equality, hashing and the string form all cover every one of these fields.
 */
package com.daltalin.core;

import java.util.ArrayList;

public final class SystemFiles {
    public final ArrayList files;
    public final ArrayList archives;
    public final ArrayList installScripts;
    public final long size;

    public SystemFiles(ArrayList arrayList, ArrayList arrayList2, ArrayList arrayList3, long j) {
        // The lists are kept by reference, so changing one after construction changes what equals
        // and hashCode return.
        this.files = arrayList;
        this.archives = arrayList2;
        this.installScripts = arrayList3;
        this.size = j;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SystemFiles)) {
            return false;
        }
        SystemFiles systemFiles = (SystemFiles) other;
        // ArrayList.equals compares element by element, so holders whose lists have equal entries
        // in the same order are equal.
        if (!this.files.equals(systemFiles.files)) {
            return false;
        }
        if (!this.archives.equals(systemFiles.archives)) {
            return false;
        }
        if (!this.installScripts.equals(systemFiles.installScripts)) {
            return false;
        }
        if (this.size != systemFiles.size) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each list hash is added to the running total, which is then multiplied by 31 before the
        // next hash is added. The size term is added last.
        int hashCode = this.files.hashCode();
        int result = hashCode * 31;
        int hashCode2 = this.archives.hashCode();
        int result2 = (hashCode2 + result) * 31;
        int hashCode3 = this.installScripts.hashCode();
        int result3 = (hashCode3 + result2) * 31;
        long l = this.size;
        // Folds the long into an int the way Long.hashCode does. A size of 2^32 + 5 gives 1 ^ 5 in
        // the low word, so 4 is added.
        return result3 + (int) (l ^ (l >>> 32));
    }

    @Override
    public final String toString() {
        ArrayList arrayList = this.files;
        ArrayList arrayList2 = this.archives;
        ArrayList arrayList3 = this.installScripts;
        long l = this.size;
        StringBuilder sb = new StringBuilder();
        sb.append("SystemFiles(files=");
        sb.append(arrayList);
        sb.append(", archives=");
        sb.append(arrayList2);
        sb.append(", installScripts=");
        sb.append(arrayList3);
        sb.append(", size=");
        sb.append(l);
        sb.append(")");
        return sb.toString();
    }
}
