/*
 * Fields a listing can be sorted by, each with a lowercase label.
 */
package app.storage;

public enum SortField {
    NAME("name"),
    SIZE("size"),
    TIME("time"),
    TYPE("type");

    public final String label;

    SortField(String String) {
        this.label = String;
    }
}
