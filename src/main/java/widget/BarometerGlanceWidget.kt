/*
 * Declares a Glance widget that fills its body in provideGlance by wrapping a mode 1 WidgetContent
 * in a ComposableLambda and passing it to provideContent. Its state comes from
 * WidgetDataStoreProvider. The companion resolves a ContextHolder through the Hilt entry point and
 * builds an Intent for MainActivity from it.
 */
package widget

import android.content.Context
import android.content.Intent
import androidx.glance.appwidget.d_2
import androidx.glance.appwidget.SizeMode
import com.facebook.appevents.j_2
import com.quanoria.android.barometer.altimeter.MainActivity
import composable.ComposableLambda
import core.ContextHolder
import dagger.hilt.android.EntryPointAccessors
import app.di.ApplicationComponent
import androidx.compose.runtime.Composable
import androidx.glance.GlanceId
import androidx.glance.appwidget.provideContent

class BarometerGlanceWidget : d_2() {
    companion object {
        // Sizes for different widget configurations
        private val smallSize = j_2.b(100f, 100f)

        @JvmField
        val compactSize = j_2.b(200f, 100f)

        @JvmField
        val mediumSize = j_2.b(300f, 100f)

        private val largeSize = j_2.b(250f, 250f)

        @JvmStatic
        fun createMainActivityIntent(context: Context): Intent {
            // Looks up the application component through WidgetEntryPoint and uses the holder's
            // context for the Intent, so the caller's context only serves for the lookup.
            val holder =
                (
                    EntryPointAccessors.fromApplication(
                        context,
                        WidgetEntryPoint::class.java,
                    ) as ApplicationComponent
                ).contextHolder.get() as ContextHolder
            return Intent(holder.context, MainActivity::class.java)
        }
    }

    /**
     * With SizeMode.Exact, Glance composes the content for the exact size the host reports.
     */
    override val sizeMode = SizeMode.Exact

    override val stateDefinition = WidgetDataStoreProvider()

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        // Mode 1 is the WidgetContent branch that sets up the day/night color providers and then
        // nests the mode 0 content inside them.
        val content = WidgetContent(1, this, context)
        provideContent(ComposableLambda(-1282771439, content, true) as @Composable () -> Unit)
    }
}
