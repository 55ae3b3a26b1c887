/*
 * Two-method contract: isActive() reports whether the component is active, and shutdown() stops
 * it.
 */
package app.service;

public interface Lifecycle {
    boolean isActive();

    void shutdown();
}
