/*
 * Distinguishes creating a directory from creating a file.
 */
package app.storage;

public enum CreateType {
    CREATE_DIR,
    CREATE_FILE;

    CreateType() {
    }
}
