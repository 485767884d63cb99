/*
 * These four connection phases are used by SubscriptionViewModel, which stores CONNECTING before
 * it starts the billing connection.
 */
package app.subscription;

public enum ConnectionState {
    CONNECTING,
    CONNECTED,
    FAILED,
    DISCONNECTED
}
