/*
 * Immutable bundle of file-browser settings: view, sorting, visibility flags and a filter
 * function. equals, hashCode and toString cover all eight fields, and copy derives a variant under
 * a bit mask, keeping a field wherever its bit is set.
 */
package app.storage;

import app.util2.Intrinsics;

import java.util.List;

public final class FileConfiguration {
    public final app.cache.ViewMode mode;
    /**
     * equals compares this with areEqual, so List.equals (contents) decides, not identity.
     */
    public final List home;
    public final SortField sortBy;
    public final SortOrder sortOrder;
    public final boolean showHiddenFiles;
    /**
     * The constructor null-checks only this field. equals uses areEqual, which for function
     * objects without their own equals means identity.
     */
    public final functions.Function1 filter;
    public final boolean showFullPath;
    public final boolean allowFreeAccess;

    public FileConfiguration(app.cache.ViewMode mode, List home, SortField sortBy, SortOrder sortOrder, boolean showHiddenFiles, functions.Function1 function1, boolean showFullPath, boolean allowFreeAccess) {
        Intrinsics.checkNotNullParameter("filter", function1);
        this.mode = mode;
        this.home = home;
        this.sortBy = sortBy;
        this.sortOrder = sortOrder;
        this.showHiddenFiles = showHiddenFiles;
        this.filter = function1;
        this.showFullPath = showFullPath;
        this.allowFreeAccess = allowFreeAccess;
    }

    /**
     * Each set bit in i keeps the field from config: 1 mode, 2 home, 4 sortBy, 8 sortOrder, 0x20
     * filter, 0x80 allowFreeAccess. Example: i = 0x0F with a new filter keeps view and sorting,
     * takes the filter argument, and sets allowFreeAccess to false because 0x80 is clear.
     */
    public static FileConfiguration copy(FileConfiguration config, app.cache.ViewMode mode, List home, SortField sortBy, SortOrder sortOrder, functions.Function1 filter, int i) {
        app.cache.ViewMode mode2 = (i & 1) != 0 ? config.mode : mode;
        List home2 = (i & 2) != 0 ? config.home : home;
        SortField sortBy2 = (i & 4) != 0 ? config.sortBy : sortBy;
        SortOrder sortOrder2 = (i & 8) != 0 ? config.sortOrder : sortOrder;

        // showHiddenFiles and showFullPath have no parameters, so they always come from config
        // whatever bits 0x10 and 0x40 hold.
        boolean showHiddenFiles = config.showHiddenFiles;
        functions.Function1 filter2 = (i & 0x20) != 0 ? config.filter : filter;

        boolean showFullPath = config.showFullPath;
        // With 0x80 clear the result is false, since copy takes no argument for this field.
        boolean allowFreeAccess = (i & 0x80) != 0 ? config.allowFreeAccess : false;
        config.getClass();

        // These checks reject a null argument chosen because its bit was clear, before the
        // constructor is reached.
        Intrinsics.checkNotNullParameter("mode", mode2);
        Intrinsics.checkNotNullParameter("home", home2);
        Intrinsics.checkNotNullParameter("sortBy", sortBy2);
        Intrinsics.checkNotNullParameter("sortOrder", sortOrder2);
        Intrinsics.checkNotNullParameter("filter", filter2);
        return new FileConfiguration(mode2, home2, sortBy2, sortOrder2, showHiddenFiles, filter2, showFullPath, allowFreeAccess);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FileConfiguration)) {
            return false;
        }
        FileConfiguration other = (FileConfiguration) obj;

        // mode, sortBy and sortOrder are compared by reference; home and filter use the null-safe
        // areEqual.
        if (this.mode != other.mode) {
            return false;
        }

        if (!Intrinsics.areEqual(this.home, other.home)) {
            return false;
        }

        if (this.sortBy != other.sortBy) {
            return false;
        }
        if (this.sortOrder != other.sortOrder) {
            return false;
        }

        if (this.showHiddenFiles != other.showHiddenFiles) {
            return false;
        }

        if (!Intrinsics.areEqual(this.filter, other.filter)) {
            return false;
        }

        if (this.showFullPath != other.showFullPath) {
            return false;
        }
        return this.allowFreeAccess == other.allowFreeAccess;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31, mapping booleans to 1231/1237
        // as Boolean.hashCode does. Every object field is dereferenced, so it requires mode, home,
        // sortBy and sortOrder to be non-null.
        return ((((this.filter.hashCode() + ((((this.sortOrder.hashCode() + ((this.sortBy.hashCode() + ((this.home.hashCode() + (this.mode.hashCode() * 31)) * 31)) * 31)) * 31) + (this.showHiddenFiles ? 1231 : 1237)) * 31)) * 31) + (this.showFullPath ? 1231 : 1237)) * 31) + (this.allowFreeAccess ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FileConfiguration(mode=");
        sb.append(this.mode);
        sb.append(", home=");
        sb.append(this.home);
        sb.append(", sortBy=");
        sb.append(this.sortBy);
        sb.append(", sortOrder=");
        sb.append(this.sortOrder);
        sb.append(", showHiddenFiles=");
        sb.append(this.showHiddenFiles);
        sb.append(", filter=");
        sb.append(this.filter);
        sb.append(", showFullPath=");
        sb.append(this.showFullPath);
        sb.append(", allowFreeAccess=");
        return org.apache.commons.compress.harmony.pack200.a_2.z(sb, this.allowFreeAccess, ')');
    }
}
