/*
 * Marks the providers that ScopedProvider.of wraps for single resolution.
 */
package app.inject;

public interface InstanceProvider extends w6.a_2 {}
