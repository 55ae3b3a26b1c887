/*
 * Routes a two-argument call to one of nine actions on a bound receiver, chosen by kind. The
 * superclass gets the arity, flags, owner, receiver, name and signature, and invoke reads the
 * receiver back and casts it to the type the branch expects. Most branches cast the two arguments
 * and launch a coroutine in the receiver's viewModelScope. Kind 2 instead runs synchronous state
 * handling for an AdFlowController, and kind 5 is the only one that returns a value.
 */
package app.ui

import androidx.lifecycle.viewModelScope
import app.analytics.Analytics
import app.ui.model.ComparisonDataUI
import app.convert.LocationMapper
import app.deleterange.ComparisonTask
import app.deleterange.DashboardViewModel
import app.deleterange.IntervalEmitter
import app.deleterange.LoadItemsInRange
import app.deleterange.PressureViewModel
import app.destination.Destination
import app.ui.ActionRunnable
import app.dispatch.ActionState
import app.dispatch.DispatchLambda
import app.dispatch.ForecastItem
import app.flow.ActivationTask
import ads.controller.AdFlowController
import app.forecast.ForecastItemBinder
import app.geometry.Bounds
import app.interaction.ActiveInteraction
import app.interaction.InactiveInteraction
import app.model.MeasurementSource
import app.model.ParamType
import app.callbacks.NavHostState
import app.node.NodeUtils
import app.pin.PinHandle
import app.registry.ServiceRegistry
import app.forecast.ui.TrackerViewModel
import app.weather.ParamUpdateTask
import app.di.WeatherViewModel
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class ReferenceDispatcher2(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val kind: Int,
) : kotlin.jvm.internal.j_2(arity, flags, owner, receiver, name, signature), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            // Kinds 0, 1 and 6 pass both arguments unchanged, together with the receiver, to a
            // task launched in viewModelScope; the call does not wait for the task.
            0 -> {
                val first = p1 as String?
                val second = p2 as String?
                val receiver = this.receiver as AccountViewModel2
                receiver.viewModelScope.launch(block = AccountTask(receiver, first, second, null))
            }
            1 -> {
                val param = p1 as ParamType
                val amount = p2 as Float?
                val receiver = this.receiver as WeatherViewModel
                receiver.viewModelScope.launch(block = ParamUpdateTask(receiver, param, amount, null))
            }
            2 -> {
                val previous = p1 as ActionRunnable?
                val current = p2 as ActionRunnable?
                val receiver = this.receiver as AdFlowController
                // Only a change in activity matters: nothing happens while detached, or when
                // previous and current report the same isActive. Both arguments are cast to
                // ActionState, so a null previous or current throws.
                if (receiver.attached) {
                    val active = (current as ActionState).isActive()
                    if (active != (previous as ActionState).isActive()) {
                        // Example: an inactive previous and an active current call the listener
                        // with true, launch ActivationTask, pin a new handle, push the coordinates
                        // and then swap the active interaction. The reverse releases the pin and
                        // sends null to the observer.
                        val listener = receiver.onActiveChange
                        if (listener != null) {
                            listener.invoke(active)
                        }
                        if (active) {
                            receiver.scope().launch(block = ActivationTask(receiver, null))
                            // filled in by the observing lambda
                            val handleRef = kotlin.jvm.internal.y_2()
                            NodeUtils.observe(receiver, DispatchLambda(6, handleRef, receiver))
                            // Read only after observe returns, so it holds whatever the lambda
                            // stored during observation; if nothing was stored, pinHandle ends up
                            // null.
                            var handle = handleRef.a as PinHandle?
                            if (handle != null) {
                                handle.pin()
                            } else {
                                handle = null
                            }
                            receiver.pinHandle = handle
                            val coordinates = receiver.coordinates
                            // Coordinates reach the observer only when their node is still
                            // attached.
                            if (coordinates != null && coordinates.node().attached) {
                                val observer = receiver.observer()
                                if (observer != null) {
                                    observer.update(receiver.coordinates)
                                }
                            }
                        } else {
                            val handle = receiver.pinHandle
                            if (handle != null) {
                                handle.release()
                            }
                            receiver.pinHandle = null
                            val observer = receiver.observer()
                            if (observer != null) {
                                observer.update(null)
                            }
                        }
                        // Runs for both directions, after the pin and the observer have been
                        // updated.
                        NodeUtils.invalidate(receiver)
                        val source = receiver.interactionSource
                        if (source != null) {
                            if (active) {
                                // Any interaction still open is closed with an InactiveInteraction
                                // before a new ActiveInteraction is emitted. This keeps at most
                                // one open, and activeInteraction always names it.
                                val interaction = receiver.activeInteraction
                                if (interaction != null) {
                                    receiver.emit(source, InactiveInteraction(interaction))
                                    receiver.activeInteraction = null
                                }
                                val started = ActiveInteraction()
                                receiver.emit(source, started)
                                receiver.activeInteraction = started
                            } else {
                                val interaction = receiver.activeInteraction
                                if (interaction != null) {
                                    receiver.emit(source, InactiveInteraction(interaction))
                                    receiver.activeInteraction = null
                                }
                            }
                        }
                    }
                }
            }
            3 -> {
                (receiver as NavHostState).navigateTo(
                    p1 as Destination,
                    p2 as String?,
                )
            }
            4 -> {
                val label = p1 as String?
                val measurement = p2 as MeasurementSource?
                val receiver = this.receiver as TrackerViewModel
                val currentTimeMillis = System.currentTimeMillis()
                // saves at most once every ten seconds
                if (currentTimeMillis - receiver.lastSaveTime >= TimeUnit.SECONDS.toMillis(10L)) {
                    com.facebook.appevents.j_2.y(Analytics.logger, "ActionSaveMeasurements")
                    receiver.lastSaveTime = currentTimeMillis
                    val location = receiver.store.currentLocation
                    if (location != null) {
                        val place = LocationMapper.toPlace(location)
                        if (place != null) {
                            // requireNotNull throws IllegalArgumentException if no action gate is
                            // registered, and by then lastSaveTime has already moved.
                            val gate = requireNotNull(ServiceRegistry.actionGate)
                            gate.run("always", 0, SaveLambda(receiver, place, measurement, label, 3))
                        }
                    }
                }
            }
            5 -> {
                // The only branch whose result is returned; every other kind yields Unit.
                return ForecastItemBinder.bind(
                    receiver as ForecastItemBinder,
                    p1 as ForecastItem?,
                    p2 as Bounds?,
                )
            }
            6 -> {
                val data = p1 as ComparisonDataUI
                val enabled = p2 as Boolean
                val receiver = this.receiver as PressureViewModel
                receiver.viewModelScope.launch(block = ComparisonTask(data, enabled, receiver, null))
            }
            7 -> {
                // Accepts any Number, so an Int 5 becomes 5L; a non-Number or null throws.
                val start = (p1 as Number).toLong()
                val end = (p2 as Number).toLong()
                val receiver = this.receiver as DashboardViewModel
                receiver.viewModelScope.launch(block = LoadItemsInRange(receiver, start, end, null))
            }
            else -> {
                // Covers kind 8 and any other value. Unlike kind 7, the bounds may be null and
                // must already be Long.
                val start = p1 as Long?
                val end = p2 as Long?
                val receiver = this.receiver as DashboardViewModel
                com.facebook.appevents.j_2.y(Analytics.logger, "ActionHistoryDeleteRange")
                receiver.viewModelScope.launch(block = IntervalEmitter(start, end, receiver, null))
            }
        }

        return Unit
    }
}
