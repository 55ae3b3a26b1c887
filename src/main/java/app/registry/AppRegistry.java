package app.registry;

public final class AppRegistry {
    public static final AppRegistry INSTANCE = new AppRegistry();
    public static DefaultRegistryProvider delegate;
    public static boolean ready;

    /** Logs the screen shown by name to analytics. */
    public final void trackScreen(String screenName) {
        com.facebook.appevents.j_2.y(this, "Screen_" + screenName);
    }

    static {
        // Set at class load, so delegate is non-null on the first outside read.
        AppRegistry.delegate = new DefaultRegistryProvider();
    }
}
