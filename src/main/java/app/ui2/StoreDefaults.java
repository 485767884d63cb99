package app.ui2;

/**
 * Companion of WindowStore.
 */
public final class StoreDefaults {
}
