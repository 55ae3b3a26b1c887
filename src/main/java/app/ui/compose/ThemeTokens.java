package app.ui.compose;

/**
 * Holds only static fields, each created once when the class loads.
 */
public abstract class ThemeTokens {
    public static final r0.c_2 appActivityContent = new r0.c_2(1376316523, AppActivityData.INSTANCE, false);
    public static final r0.c_2 barometerFallbackContent = new r0.c_2(-1771984695, BarometerFallbackBlock.INSTANCE, false);
}
