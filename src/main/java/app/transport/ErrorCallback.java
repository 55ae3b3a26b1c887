/*
 * Single-method callback receiving a failure's exception, so a lambda can implement it.
 */
package app.transport;

public interface ErrorCallback {
    void onError(Exception exc);
}
