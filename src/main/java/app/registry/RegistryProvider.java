package app.registry;

public interface RegistryProvider {
    /**
     * Interface fields are static final, and reading this one loads AppRegistry first.
     */
    public static final AppRegistry registry = AppRegistry.INSTANCE;

    /**
     * Logs the view of the screen that resumed: the route of its back-stack entry, when the owner
     * is one.
     */
    public static void onResume(androidx.lifecycle.LifecycleOwner owner) {
        if (owner instanceof androidx.navigation.NavBackStackEntry) {
            registry.trackScreen(String.valueOf(((androidx.navigation.NavBackStackEntry) owner).getDestination().getRoute()));
        }
    }
}
