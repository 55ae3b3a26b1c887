package app.registry;

public final class AppRegistry {
    public static final AppRegistry INSTANCE = new AppRegistry();
    public static DefaultRegistryProvider delegate;
    public static boolean ready;

    /** Logs the screen shown by name to analytics. */
    public final void trackScreen(String screenName) {
        com.facebook.appevents.j_2.y(this, "Screen_" + screenName);
    }

    /**
     * Takes the app's provider in and marks the registry ready; App.onCreate calls it first.
     */
    public static void init(DefaultRegistryProvider provider, android.app.Application application) {
        AppRegistry.delegate = provider;
        AppRegistry.ready = true;
    }

    static {
        // Set at class load, so delegate is non-null on the first outside read.
        AppRegistry.delegate = new DefaultRegistryProvider();
    }
}
