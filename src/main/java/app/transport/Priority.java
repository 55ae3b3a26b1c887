/*
 * Three priority levels with ordinals 0 for DEFAULT, 1 for VERY_LOW and 2 for HIGHEST.
 */
package app.transport;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST;

    Priority() {
    }
}
