package app.registry;

public final class AppRegistry {
    public static final AppRegistry INSTANCE = new AppRegistry();
    public static DefaultRegistryProvider delegate;
    public static boolean ready;

    static {
        // Set at class load, so delegate is non-null on the first outside read.
        AppRegistry.delegate = new DefaultRegistryProvider();
    }
}
