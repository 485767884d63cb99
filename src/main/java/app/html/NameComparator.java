/*
 * Orders completion items by name through ComposeUiHelpers.compareNullable: mode 0 compares
 * HtmlElement objects, and any other mode compares HtmlAttribute objects.
 */
package app.html;

import app.compose.helpers.ComposeUiHelpers;

import java.util.Comparator;

public final class NameComparator implements Comparator {
    public final int mode;

    public NameComparator(int i) {
        this.mode = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // Passing the other item type to either comparator throws ClassCastException.
                return ComposeUiHelpers.compareNullable(((HtmlElement) obj).name, ((HtmlElement) obj2).name);
            default:
                return ComposeUiHelpers.compareNullable(((HtmlAttribute) obj).name, ((HtmlAttribute) obj2).name);
        }
    }
}
