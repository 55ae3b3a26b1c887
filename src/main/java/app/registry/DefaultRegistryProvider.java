/*
 * Empty RegistryProvider implementation; AppRegistry's static initializer installs one as its
 * default delegate.
 */
package app.registry;

public final class DefaultRegistryProvider implements RegistryProvider {
}
