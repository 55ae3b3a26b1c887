/*
 * Singleton exposing one BlockController shared by every user of the class.
 */
package app.ui.ads;

import adblocking.BlockController;

public final class Defaults {
    public static final BlockController throttle = new BlockController();
    public static final Defaults INSTANCE = new Defaults();
}
