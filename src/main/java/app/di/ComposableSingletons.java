/*
 * Holds one shared composable lambda, built once in the static initializer from ComposableBody's
 * single instance.
 */
package app.di;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
    // Composable lambda whose body only skips when possible.
    public static final ComposableLambda emptyContent;

    static {
        ComposableBody body = ComposableBody.INSTANCE;
        // Passing false for the tracked argument creates an untracked lambda instance.
        emptyContent = ComposableLambdaKt.composableLambdaInstance(585200167, false, body);
    }
}
