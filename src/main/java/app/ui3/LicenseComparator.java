package app.ui3;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/** The licences list's order (app.util.AppUtils.showLicenses): by title, a missing title first. */
public final class LicenseComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((License) a).title, ((License) b).title);
    }
}
