/*
 * The four kinds a StorageVolume2 can be tagged with.
 */
package app.storage;

public enum StorageType {
    INTERNAL,
    SD_CARD,
    USB,
    UNKNOWN
}
