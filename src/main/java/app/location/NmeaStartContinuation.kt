package app.location

import android.location.OnNmeaMessageListener
import android.os.Handler
import android.os.Looper
import app.logging.Logger
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlin.jvm.internal.Ref

internal class NmeaStartContinuation(
    private val provider: LocationProvider
) : suspend (ProducerScope<Pair<String, Long>>) -> Unit {

    override suspend fun invoke(scope: ProducerScope<Pair<String, Long>>) {
        val listenerRef = Ref.ObjectRef<Any?>()
        listenerRef.element = NmeaListener(provider, scope)
        Logger.log(scope.javaClass.name, "start nmea")
        // This runs on an IO thread, which has no looper: the sentences come on the main one. If
        // registration throws, the error is dropped and the flow stays open without ever emitting.
        try {
            provider.locationManager.addNmeaListener(
                listenerRef.element as OnNmeaMessageListener,
                Handler(Looper.getMainLooper())
            )
        } catch (e: Exception) {
        }

        val collector = ListenerCloseAction(scope, provider, listenerRef, 1)
        // awaitClose suspends until the channel is closed or cancelled, then runs the collector.
        scope.awaitClose(collector)
    }
}
