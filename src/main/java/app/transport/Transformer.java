/*
 * Single-method function turning one object into another; a lambda can implement it.
 */
package app.transport;

public interface Transformer {
    Object apply(Object obj);
}
