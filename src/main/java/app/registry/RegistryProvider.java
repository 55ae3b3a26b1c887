package app.registry;

public interface RegistryProvider {
    /**
     * Interface fields are static final, and reading this one loads AppRegistry first.
     */
    public static final AppRegistry registry = AppRegistry.INSTANCE;
}
