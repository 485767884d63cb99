/*
 * Comparator whose kind picks a sort rule. Kind 0 orders plain File objects by lowercase name, and
 * the other kinds order FileNode2 entries by name, size, modified time or type. For the FileNode2
 * kinds, directories sort before files in both directions. The size kinds defer to the comparator
 * stored in SortComparators.sortHolder when both sides are directories.
 */
package app.storage;

import java.io.File;
import java.util.Comparator;
import java.util.Locale;

import app.strings.StringsKt;
import app.ui.support.ComposeHelpers;
import app.util2.Intrinsics;

public final class ItemComparator implements Comparator {
    /**
     * 0 is for File names; after it come pairs per field, 1/2 name, 3/4 size, 5/6 time and 7 with
     * default for type, the first of each pair ascending.
     */
    public final int kind;

    // Directories always come first; the odd kinds sort ascending, the even ones descending
    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            // Locale.ROOT keeps lowercasing independent of the device locale. There is no
            // directory check here, so for example "A.txt" sorts before a folder "b" because
            // "a.txt" is less than "b".
            case 0:
                String name = ((File) obj).getName();
                Intrinsics.checkNotNullExpression("getName(...)", name);
                Locale locale = Locale.ROOT;
                String lowerCase = name.toLowerCase(locale);
                Intrinsics.checkNotNullExpression("toLowerCase(...)", lowerCase);
                String name2 = ((File) obj2).getName();
                Intrinsics.checkNotNullExpression("getName(...)", name2);
                String lowerCase2 = name2.toLowerCase(locale);
                Intrinsics.checkNotNullExpression("toLowerCase(...)", lowerCase2);
                return kotlin.comparisons.ComparisonsKt.compareValues(lowerCase, lowerCase2);
            case 1:
                FileNode2 file1 = (FileNode2) obj;
                FileNode2 file2 = (FileNode2) obj2;
                boolean i = file1.isDirectory();
                boolean i2 = file2.isDirectory();
                // Example: a directory against a file gives Boolean.compare(true, false) = 1,
                // negated to -1, so the directory comes first.
                return i != i2 ? -Boolean.compare(i, i2) : StringsKt.caseInsensitiveOrder().compare(file1.getName(), file2.getName());
            case 2:
                FileNode2 file1_2 = (FileNode2) obj;
                FileNode2 file2_2 = (FileNode2) obj2;
                boolean i3 = file1_2.isDirectory();
                boolean i4 = file2_2.isDirectory();
                // The whole result is negated, so names run descending, yet a directory against a
                // file still ends at -(1) = -1 and directories stay first.
                return -(i3 != i4 ? Boolean.compare(i3, i4) : StringsKt.caseInsensitiveOrder().compare(file1_2.getName(), file2_2.getName()));
            case 3:
                FileNode2 file1_3 = (FileNode2) obj;
                FileNode2 file2_3 = (FileNode2) obj2;
                boolean i5 = file1_3.isDirectory();
                boolean i6 = file2_3.isDirectory();
                // Two directories are ordered by the sortHolder comparator instead of by size; two
                // files compare by size ascending.
                return i5 != i6 ? -Boolean.compare(i5, i6) : i5 ? ((ItemComparator) SortComparators.sortHolder.value).compare(file1_3, file2_3) : Intrinsics.compare(file1_3.getSize(), file2_3.getSize());
            case 4:
                FileNode2 file1_4 = (FileNode2) obj;
                FileNode2 file2_4 = (FileNode2) obj2;
                boolean i7 = file1_4.isDirectory();
                boolean i8 = file2_4.isDirectory();
                int compare;
                if (i7 != i8) {
                    compare = Boolean.compare(i7, i8);
                } else {
                    // Two directories keep the ascending order
                    if (i7) {
                        return ((ItemComparator) SortComparators.sortHolder.value).compare(file1_4, file2_4);
                    }
                    compare = Intrinsics.compare(file1_4.getSize(), file2_4.getSize());
                }
                // Negation flips the file size order and also the directory-vs-file result;
                // because that result was not negated earlier, directories still come first.
                return -compare;
            case 5:
                FileNode2 file1_5 = (FileNode2) obj;
                FileNode2 file2_5 = (FileNode2) obj2;
                boolean i9 = file1_5.isDirectory();
                boolean i10 = file2_5.isDirectory();
                // Modified values compare ascending here; kind 6 negates the whole result for
                // descending order.
                return i9 != i10 ? -Boolean.compare(i9, i10) : Intrinsics.compare(file1_5.getModified(), file2_5.getModified());
            case 6:
                FileNode2 file1_6 = (FileNode2) obj;
                FileNode2 file2_6 = (FileNode2) obj2;
                boolean i11 = file1_6.isDirectory();
                boolean i12 = file2_6.isDirectory();
                return -(i11 != i12 ? Boolean.compare(i11, i12) : Intrinsics.compare(file1_6.getModified(), file2_6.getModified()));
            case 7:
                FileNode2 file1_7 = (FileNode2) obj;
                FileNode2 file2_7 = (FileNode2) obj2;
                boolean i13 = file1_7.isDirectory();
                boolean i14 = file2_7.isDirectory();
                // Types use their own compareTo. The default branch negates the whole expression,
                // so types run descending while directories stay first.
                return i13 != i14 ? -Boolean.compare(i13, i14) : file1_7.getType().compareTo(file2_7.getType());
            default:
                FileNode2 file1_8 = (FileNode2) obj;
                FileNode2 file2_8 = (FileNode2) obj2;
                boolean i15 = file1_8.isDirectory();
                boolean i16 = file2_8.isDirectory();
                return -(i15 != i16 ? Boolean.compare(i15, i16) : file1_8.getType().compareTo(file2_8.getType()));
        }
    }

    public ItemComparator(int i) {
        this.kind = i;
    }
}
