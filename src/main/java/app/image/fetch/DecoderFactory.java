/*
 * Builds an ImageDecoder from a data object and a K3.l argument.
 */
package app.image.fetch;

public interface DecoderFactory {
    ImageDecoder newDecoder(Object obj, K3.l displayUnit);
}
