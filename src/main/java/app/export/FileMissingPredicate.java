/*
 * Predicate that ExportFileTask gives to a ValidationRule: it returns true while the stored file
 * does not exist and false once it does.
 */
package app.export;

import M6.k_2;

import java.io.File;

public final class FileMissingPredicate implements L6.c_2 {
    public final int variant;
    public final File file;

    /**
     * ExportFileTask passes 0 to 3 according to the kind of item it creates.
     */
    public FileMissingPredicate(File file, int i) {
        this.variant = i;
        this.file = file;
    }

    @Override
    public final Object l(Object obj) {
        int i = this.variant;
        String str = (String) obj;
        File file = this.file;
        // All four variants give the same answer; the String argument only goes to k_2.f with the
        // label "it", and the result depends solely on the stored file at call time.
        switch (i) {
            case 0:
                k_2.f("it", str);
                return Boolean.valueOf(!file.exists());
            case 1:
                k_2.f("it", str);
                return Boolean.valueOf(!file.exists());
            case 2:
                k_2.f("it", str);
                return Boolean.valueOf(!file.exists());
            default:
                k_2.f("it", str);
                return Boolean.valueOf(!file.exists());
        }
    }
}
