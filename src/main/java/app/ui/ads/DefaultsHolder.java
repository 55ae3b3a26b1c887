/*
 * Interface constant giving implementers direct access to the Defaults singleton.
 */
package app.ui.ads;

public interface DefaultsHolder {
    Defaults defaults = Defaults.INSTANCE;
}
