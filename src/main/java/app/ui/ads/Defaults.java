package app.ui.ads;

import app.ads.internal.AdSupportController;

public final class Defaults {
    /**
     * Created once at class initialization and shared by every user of Defaults.
     */
    public static final AdSupportController throttle = new AdSupportController(6);
    public static final Defaults INSTANCE = new Defaults();
}
