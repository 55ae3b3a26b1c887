/*
 * Single-method contract for anything that can supply one value on demand.
 */
package databuffer;

public interface ValueSource {
    Object getValue();
}
