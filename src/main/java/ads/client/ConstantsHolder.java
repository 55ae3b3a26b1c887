/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package ads.client;

public final class ConstantsHolder {
}
