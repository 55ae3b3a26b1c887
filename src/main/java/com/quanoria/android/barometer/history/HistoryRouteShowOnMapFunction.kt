/*
 * Opens a map app at a history entry's location. It builds a geo: view intent from the entry's
 * latitude and longitude and starts it through the map navigator's context.
 */
package com.quanoria.android.barometer.history

import analytics.Analytics
import android.content.Intent
import android.net.Uri
import com.quanoria.android.barometer.history.model.BarometricDataListUI

class HistoryRouteShowOnMapFunction(private val model: HistoryViewModel) :
    (BarometricDataListUI) -> Unit {
    override fun invoke(data: BarometricDataListUI) {
        Analytics.instance.logEvent("Barometer_History_ShowOnMap")
        val lat = data.latitude
        val lon = data.longitude

        val x = model.mapNavigator
        // Any exception is caught and dropped, for example when no installed app handles the
        // intent. In that case the tap does nothing.
        try {
            val gmmIntentUri =
                Uri.parse("geo:$lat,$lon?q=$lat,$lon(-)")
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            // FLAG_ACTIVITY_NEW_TASK lets the activity be started from a context that is not an
            // Activity.
            mapIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            x.context.startActivity(mapIntent)
        } catch (absenceOfGoogleMaps: Exception) {
        }
    }
}
