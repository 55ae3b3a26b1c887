/*
 * Builds the nested pieces of a weather row from one class, where mode picks the layer and each
 * outer layer creates the inner ones as new WidgetRowContent instances. The default mode places a
 * Column that holds mode 2. Mode 2 emits two g_2.m blocks, the first holding mode 1 and the second
 * holding WeatherIconRow. Mode 1 draws the condition icon when there is one, then a g_2.m block
 * holding mode 0. Mode 0 writes the temperature value in bold, followed by its secondary text.
 */
package widget

import android.support.v4.media.session.a_2
import com.facebook.appevents.g_2
import com.facebook.appevents.j_2
import com.google.android.gms.internal.measurement.D1_2
import composable.ComposableLambdas
import androidx.glance.GlanceModifier
import androidx.glance.ImageProvider
import widget.model.WeatherUiState as WidgetDataUI
import androidx.compose.runtime.Composer
import t2.b_2 as FontWeight
import t2.f_2 as TextStyle
import textui.GlanceText
import r1.o_2 as TextUnit
import utils.GlanceUtils

class WidgetRowContent(
    val data: WidgetDataUI,
    val mode: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Only p2 is read, as the Composer; p1 and p3 are ignored.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ) {
        val composer = p2 as Composer
        when (mode) {
            0 -> {
                // Value in bold followed by its secondary text
                val labels = data.temperature
                val value = labels.first
                // A tablet layout doubles the value size from 16 to 32, while the secondary line
                // grows from 12 to 18.
                val valueSize = D1_2.X(if (WidgetComposables.isTabletLayout(composer)) 32 else 16)
                val textColor = WidgetTextColor
                GlanceText.Text(value, null, TextStyle(textColor, TextUnit(valueSize), FontWeight(700), null, 120), 0, composer, 0, 10)
                val secondary = labels.second
                val secondarySize = D1_2.X(if (WidgetComposables.isTabletLayout(composer)) 18 else 12)
                GlanceText.Text(secondary, null, TextStyle(textColor, TextUnit(secondarySize), FontWeight(400), null, 120), 0, composer, 0, 10)
            }
            1 -> {
                // Icon (if available)
                composer.startReplaceGroup(85029193)
                val iconRes = data.conditionsResId
                // Without a conditionsResId the icon is left out, but the text block below is
                // still emitted.
                if (iconRes != null) {
                    j_2.d(
                        ImageProvider(iconRes.toInt()),
                        "",
                        j_2.G(if (WidgetComposables.isTabletLayout(composer)) 72 else 48),
                        1,
                        null,
                        composer,
                        48,
                        16,
                    )
                }
                composer.endReplaceGroup()
                g_2.m(
                    null,
                    0,
                    2,
                    ComposableLambdas.rememberComposableLambda(-325072304, WidgetRowContent(data, 0), composer),
                    composer,
                    3072,
                    3,
                )
            }
            2 -> {
                // The two blocks are emitted in a fixed order, icon-and-text first and
                // WeatherIconRow second, and each lambda has its own key.
                g_2.m(
                    null,
                    0,
                    1,
                    ComposableLambdas.rememberComposableLambda(1778857452, WidgetRowContent(data, 1), composer),
                    composer,
                    3072,
                    3,
                )
                g_2.m(
                    null,
                    0,
                    1,
                    ComposableLambdas.rememberComposableLambda(-1747541277, WeatherIconRow(data), composer),
                    composer,
                    3072,
                    3,
                )
            }
            else -> {
                // The entry layer: any mode other than 0, 1 or 2 lands here and starts the chain
                // Column, then mode 2, then mode 1, then mode 0.
                GlanceUtils.Column(
                    a_2.A(GlanceModifier, 4f, 0.0f, 0.0f, 14),
                    1,
                    0,
                    ComposableLambdas.rememberComposableLambda(-57650552, WidgetRowContent(data, 2), composer),
                    composer,
                    3072,
                    0,
                )
            }
        }
    }
}
