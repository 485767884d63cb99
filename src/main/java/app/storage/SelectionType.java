/*
 * Filter types that modes test nodes against and report as their default.
 */
package app.storage;

public enum SelectionType {
    FILE,
    DIR,
    ALL
}
