package app.di;

public abstract class ComposableSingletons {
    // Composable lambda whose body only skips when possible.
    public static final r0.c_2 emptyContent;

    static {
        ComposableBody body = ComposableBody.INSTANCE;
        // Created once, so every use shares the same lambda instance.
        emptyContent = new r0.c_2(585200167, body, false);
    }
}
