package app.subscription;

/**
 * The order of these constants matters, because PurchaseStateScreen branches on their ordinals.
 */
public enum PurchaseState {
    PURCHASING,
    PURCHASED,
    CANCELED,
    FAILED
}
