// The app's R8-merged holder m_2: the tablet check, the receivers' goAsync, the widget's current data; its library members hand on (string resources).
@file:OptIn(InternalComposeApi::class)

package com.facebook.appevents

import android.content.BroadcastReceiver
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import app.model.BarometricData
import app.model.CurrentBarometricData
import com.quanoria.android.barometer.altimeter.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object m_2 {
    /** stringResource(id), for callers that hand in the composer. */
    @JvmStatic
    fun Y(id: Int, composer: Composer): String {
        composer.consume(LocalConfiguration)
        return composer.consume(LocalContext).resources.getString(id)
    }

    /** stringResource(id). */
    @JvmStatic
    @Composable
    fun Y(id: Int): String = stringResource(id)

    /** stringArrayResource(id). */
    @JvmStatic
    @Composable
    fun X(id: Int): Array<String> = stringArrayResource(id)

    /** Whether the tablet layout applies (the is_tablet resource of the current configuration). */
    @JvmStatic
    @Composable
    fun I(): Boolean = LocalContext.current.resources.getBoolean(R.bool.is_tablet)

    /** Runs block off the main thread while the receiver's broadcast is kept pending. */
    @JvmStatic
    fun C(receiver: BroadcastReceiver, block: suspend CoroutineScope.() -> Unit) {
        val pendingResult = receiver.goAsync()
        CoroutineScope(SupervisorJob() + Dispatchers.Default).launch {
            try {
                block()
            } finally {
                pendingResult.finish()
            }
        }
    }

    /**
     * The widget's current data from a measurement (its sea-level pressure), the ground pressure and
     * the forecast; null when the measurement has no elevation or temperature.
     */
    @JvmStatic
    fun Z(data: BarometricData, pressureAtGroundLevel: Float, forecast: List<*>): CurrentBarometricData? {
        val elevation = data.elevation ?: return null
        val temperature = data.temperature ?: return null
        return CurrentBarometricData(
            data.date,
            data.value,
            pressureAtGroundLevel,
            data.address,
            data.latitude,
            data.longitude,
            elevation,
            temperature,
            data.cloudiness,
            data.conditionsResId,
            forecast,
        )
    }
}
