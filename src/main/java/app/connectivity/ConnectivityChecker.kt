package app.connectivity

import android.content.ComponentName
import android.content.Context
import widget.BarometerGlanceWidget

/** Knows the app's home-screen widget receivers, whose widgets get refreshed after new data. */
class ConnectivityChecker(val context: Context) {
    /** The widget that the receivers draw; the hourly update counts the placed ones of its kind. */
    val widget = BarometerGlanceWidget()

    fun widgetComponents(): List<ComponentName> = listOf(
        "com.quanoria.android.barometer.widget.BarometerWidgetReceiver",
        "com.quanoria.android.barometer.widget.BarometerWidgetReceiver2",
        "com.quanoria.android.barometer.widget.BarometerWidgetReceiver3"
    ).map { ComponentName(context, it) }

    /** The same receivers, as the services and the billing listener ask for them. */
    fun widgetProviders(): List<ComponentName> = widgetComponents()
}
