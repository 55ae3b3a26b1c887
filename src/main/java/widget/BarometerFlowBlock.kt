/*
 * Supplies the widget's upsell as an untyped two-argument function. invoke takes the composer from
 * its first argument and calls the shared composable through asFunction with the context,
 * fallback, composer and a zero flags value. The content is a full-size centred column with two
 * lines of text.
 */
@file:Suppress("UNCHECKED_CAST")
package widget

import y0.asFunction

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.action.clickable
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import androidx.compose.ui.unit.dp
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import com.telvilor.coreui.R

/**
 * What the widget shows over the blurred background to a user without premium: the offer and a
 * call to buy it. A tap anywhere runs [fallback], which opens the app on the subscription screen.
 */
class BarometerFlowBlock(
    val context: Context,
    val fallback: () -> Unit
) : Function2<Any?, Any?, Any?> {

    /**
     * The first argument must be a Composer, or the cast throws a ClassCastException.
     */
    override fun invoke(first: Any?, second: Any?): Any {
        (upsell.asFunction<Function4<Any?, Any?, Any?, Any?, Any?>>()).invoke(context, fallback, first as Composer, 0)
        return Unit
    }

    private companion object {
        /**
         * Built once in the companion and shared by every instance; clickable on the column makes
         * the whole padded area the tap target.
         */
        val upsell: @Composable (Context, () -> Unit) -> Unit = { context, onClick ->
            Column(
                GlanceModifier.fillMaxSize().padding(12.dp).clickable(onClick),
                Alignment.CenterVertically,
                Alignment.CenterHorizontally,
            ) {
                Text(
                    context.getString(R.string.widget_buy),
                    style = TextStyle(WidgetTextColor, 14.sp, textAlign = TextAlign.Center),
                )
                Text(
                    context.getString(R.string.premium),
                    GlanceModifier.padding(top = 8.dp),
                    TextStyle(WidgetTextColor, 16.sp, FontWeight.Bold),
                )
            }
        }
    }
}
