/*
 * Builds the widget body in two stages selected by mode. Mode 1 creates a day/night color provider
 * for each scheme role and passes them to g_2.i, together with a mode 0 WidgetContent wrapped by
 * rememberComposableLambda. Mode 0 reads the current state from LocalState and remembers two
 * LaunchWidgetActivity actions keyed on widget and context. It then passes the state, the context
 * and both actions to renderWidgetBackground. Both stages skip their work when Compose reports
 * unchanged inputs while it is skipping.
 */
package widget

import android.content.Context
import androidx.glance.color.colorProviders as ColorProviders
import androidx.glance.color.DayNightColorProvider
import com.facebook.appevents.g_2
import composable.ComposableLambdas
import androidx.glance.LocalState
import graphics.ColorConversions
import widget.model.WeatherUiState as WidgetDataUI
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer.Companion as ComposerConstants
import theme.ThemeColors

/**
 * Mode 0 builds the inner content and any other value builds the themed outer wrapper. widget and
 * context are captured for the click actions.
 */
class WidgetContent(
    val mode: Int,
    val widget: BarometerGlanceWidget,
    val context: Context,
) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        when (mode) {
            0 -> {
                // A value of 2 in the low two bits means the caller marked its inputs as
                // unchanged. Together with composer.skipping, this skips the whole group, so
                // nothing below runs and the remembered actions keep their earlier instances.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceableGroup(-534706435)
                    // The value from LocalState is cast directly to the weather UI state, so a
                    // state of any other type throws ClassCastException here.
                    val widgetState = composer.consume(LocalState) as WidgetDataUI
                    composer.endReplaceGroup()

                    composer.startReplaceGroup(-1633490746)
                    // The action is rebuilt only when widget or context changed since the last
                    // composition, or when nothing is remembered yet (Empty). Otherwise the same
                    // lambda is reused, which keeps the action arguments of renderWidgetBackground
                    // stable across recompositions.
                    val firstChanged = composer.changed(widget) or composer.changed(context)
                    var launchWeatherInfoApp = composer.rememberedValue()
                    if (firstChanged || launchWeatherInfoApp === ComposerConstants.Empty) {
                        launchWeatherInfoApp = LaunchWidgetActivity(0, widget, context)
                        composer.updateRememberedValue(launchWeatherInfoApp)
                    }
                    val launchWeatherInfoAppAction = launchWeatherInfoApp as () -> Unit
                    composer.endReplaceGroup()

                    // This group has the same key as the previous one, so the two are told apart
                    // only by position. Swapping the blocks would swap their remembered values.
                    composer.startReplaceGroup(-1633490746)
                    val secondChanged = composer.changed(widget) or composer.changed(context)
                    var clickAnemometer = composer.rememberedValue()
                    if (secondChanged || clickAnemometer === ComposerConstants.Empty) {
                        clickAnemometer = LaunchWidgetActivity(1, widget, context)
                        composer.updateRememberedValue(clickAnemometer)
                    }
                    val clickAnemometerAction = clickAnemometer as () -> Unit
                    composer.endReplaceGroup()

                    // Passing 0 as the changed flags gives renderWidgetBackground no stability
                    // hints from this call.
                    WidgetComposables.renderWidgetBackground(
                        widgetState,
                        context,
                        launchWeatherInfoAppAction,
                        clickAnemometerAction,
                        composer,
                        0,
                    )
                }
            }
            else -> {
                // Uses the same skip rule as mode 0.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Day/night color providers built from the light and dark color schemes
                    val light = ThemeColors.LightColorScheme
                    val dark = ThemeColors.DarkColorScheme
                    // The providers are passed by position, so inserting or removing one shifts
                    // every role after it. The last one is not a direct scheme field: it converts
                    // secondaryContainer through ColorConversions.convert for both themes.
                    val colors =
                        ColorProviders(
                            DayNightColorProvider(light.primary, dark.primary),
                            DayNightColorProvider(light.onPrimary, dark.onPrimary),
                            DayNightColorProvider(light.primaryContainer, dark.primaryContainer),
                            DayNightColorProvider(light.onPrimaryContainer, dark.onPrimaryContainer),
                            DayNightColorProvider(light.secondary, dark.secondary),
                            DayNightColorProvider(light.onSecondary, dark.onSecondary),
                            DayNightColorProvider(light.secondaryContainer, dark.secondaryContainer),
                            DayNightColorProvider(light.onSecondaryContainer, dark.onSecondaryContainer),
                            DayNightColorProvider(light.tertiary, dark.tertiary),
                            DayNightColorProvider(light.onTertiary, dark.onTertiary),
                            DayNightColorProvider(light.tertiaryContainer, dark.tertiaryContainer),
                            DayNightColorProvider(light.onTertiaryContainer, dark.onTertiaryContainer),
                            DayNightColorProvider(light.error, dark.error),
                            DayNightColorProvider(light.errorContainer, dark.errorContainer),
                            DayNightColorProvider(light.onError, dark.onError),
                            DayNightColorProvider(light.onErrorContainer, dark.onErrorContainer),
                            DayNightColorProvider(light.background, dark.background),
                            DayNightColorProvider(light.onBackground, dark.onBackground),
                            DayNightColorProvider(light.surface, dark.surface),
                            DayNightColorProvider(light.onSurface, dark.onSurface),
                            DayNightColorProvider(light.surfaceVariant, dark.surfaceVariant),
                            DayNightColorProvider(light.onSurfaceVariant, dark.onSurfaceVariant),
                            DayNightColorProvider(light.outline, dark.outline),
                            DayNightColorProvider(light.inverseOnSurface, dark.inverseOnSurface),
                            DayNightColorProvider(light.inverseSurface, dark.inverseSurface),
                            DayNightColorProvider(light.inversePrimary, dark.inversePrimary),
                            DayNightColorProvider(
                                ColorConversions.convert(light.secondaryContainer),
                                ColorConversions.convert(dark.secondaryContainer),
                            ),
                        )
                    // The mode 0 content is wrapped with rememberComposableLambda under key
                    // -395334470 and handed to g_2.i together with the color providers.
                    g_2.i(
                        colors,
                        ComposableLambdas.rememberComposableLambda(
                            -395334470,
                            WidgetContent(0, widget, context),
                            composer,
                        ),
                        composer,
                        48,
                    )
                }
            }
        }
    }
}
