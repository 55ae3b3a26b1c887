/*
 * A single decode method that yields its result through a Kotlin continuation.
 */
package app.image.fetch;

public interface ImageDecoder {
    Object decode(kotlin.coroutines.Continuation continuation);
}
