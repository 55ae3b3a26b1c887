/*
 * Two composable lambdas built once when the class loads, each wrapping a singleton content block
 * under a fixed key with tracking off, so every caller shares the same instance.
 */
package app.ui.compose;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ThemeTokens {
    public static final ComposableLambda appActivityContent = ComposableLambdaKt.composableLambdaInstance(1376316523, false, AppActivityData.INSTANCE);
    public static final ComposableLambda barometerFallbackContent = ComposableLambdaKt.composableLambdaInstance(-1771984695, false, BarometerFallbackBlock.INSTANCE);
}
