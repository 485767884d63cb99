/*
 * Sort directions, each carrying a lowercase label string.
 */
package app.storage;

public enum SortOrder {
    ASCENDING("ascending"),
    DESCENDING("descending");

    public final String label;

    SortOrder(String String) {
        this.label = String;
    }
}
