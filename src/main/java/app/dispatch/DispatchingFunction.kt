/*
 * Groups many zero-argument actions into one function object: the receiver fixed at construction
 * is cast to the type each branch expects, and caseIndex picks the branch on every invoke.
 * Branches range from a focus invalidation pass and focus clearing, through view model launches,
 * navigation and closing a database, to thread checks and content capture lookup. Most branches
 * return Unit. Cases 10 to 12 return a Boolean, case 13 returns a session wrapper or null, and
 * case 15 returns the host view's focused bounds. Any caseIndex outside 0 to 27 takes the final
 * branch, which decreases the calibration offset.
 */
package app.dispatch

import android.os.Build
import android.os.Looper
import android.os.RemoteException
import android.util.Log
import android.view.View
import androidx.lifecycle.viewModelScope
import app.actions.MeasurementActionLambda
import app.ads.AdsRegistry
import app.altimeter.AltimeterLoaded
import app.altimeter.AltimeterViewModel
import app.analytics.Analytics
import app.barometer.BarometerLoaded
import app.barometer.BarometerSettingsTask
import app.barometer.BarometerSettingsViewModel
import app.barometer.BarometerViewModel
import app.calibration.CalibrationViewModel
import app.calibration.DecreaseOffsetTask
import app.calibration.IncreaseOffsetTask
import app.capture.ContentCaptureSessionWrapper
import app.capturecompat.ContentCaptureApi30
import app.checks.InternalChecks
import app.concurrent.BlockingRunner
import app.database.DatabaseCore
import app.database.TrackerUpdateTask
import app.history.ExportHistoryTask
import app.history.HistoryListRefreshTask
import app.history.HistoryListResetTask
import app.history.HistoryListViewModel
import app.history.MeasurementsRefreshTask
import app.history.MeasurementsResetTask
import app.history.MeasurementsViewModel
import app.history.SaveMeasurementTask
import app.host.HostView
import app.layout.LayoutNodes
import app.layout.LayoutTreeNode
import app.layout.TailNode
import app.main.AppNavigator
import app.main.NavigatorLambda
import app.mapping.toMeasurement
import app.navigation.buildNavOptions
import app.node.ModifierNode
import app.popup.PopupController
import app.sessioncompat.ContentCaptureApi29
import app.ui.AccountDeletionRequestTask
import app.ui.AccountViewModel
import app.ui.AccountViewModelTask
import app.ui.RegisterViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

/**
 * caseIndex is fixed for each instance. A receiver whose type does not match its branch fails with
 * ClassCastException only when invoke runs.
 */
class DispatchingFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val caseIndex: Int,
) : kotlin.jvm.internal.j_2(arity, flags, owner, receiver, name, signature), Function0<Any?> {

    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                val invalidator = receiver as FocusInvalidator
                val activeTarget = invalidator.activeTargetProperty.get() as FocusTarget?
                val targetNodes = invalidator.targetNodes
                val eventNodes = invalidator.eventNodes
                // With no active target, every queued event node is told it is inactive. An active
                // target that is not attached skips both notification passes but still reaches the
                // cleanup below.
                if (activeTarget == null) {
                    // Walk the set's slot groups and tell every stored event node that focus is inactive
                    val elements = eventNodes.elements
                    val metadata = eventNodes.metadata
                    // A metadata array with fewer than two words gives a negative lastIndex, so
                    // nothing is visited.
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var group = 0
                        while (true) {
                            var slots = metadata[group]
                            if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                // count is 8 for every group before lastIndex and 7 for the last
                                // one. With group 2 and lastIndex 3, (-1).inv() is 0, so count is
                                // 8. At group 3, 0.inv() is -1, whose top bit shifted down is 1,
                                // so count is 7.
                                val count = 8 - ((group - lastIndex).inv() ushr 31)
                                for (slot in 0 until count) {
                                    // Each slot owns one byte of the group word, taken from the
                                    // low end as the word shifts right eight bits per slot. Only
                                    // bytes below 128 lead to a notification.
                                    if ((slots and 0xffL) < 128L) {
                                        (elements[(group shl 3) + slot] as FocusEventReceiver).onFocusStatus(FocusStatus.Inactive)
                                    }
                                    slots = slots shr 8
                                }
                                // A group scanned with fewer than eight slots is the last one, so
                                // the walk stops there.
                                if (count != 8) {
                                    break
                                }
                            }
                            if (group == lastIndex) {
                                break
                            }
                            group++
                        }
                    }
                } else if (activeTarget.isAttached) {
                    // Only a target queued for invalidation is invalidated. Its status is read
                    // afterwards, so the notifications below use the updated value.
                    if (targetNodes.contains(activeTarget)) {
                        activeTarget.invalidateFocus()
                    }
                    val status = activeTarget.focusStatus
                    // Walking the ancestors needs an attached modifier node; otherwise the
                    // internal check reports an illegal state.
                    if (!activeTarget.node.isAttached) {
                        InternalChecks.throwIllegalState("visitAncestors called on an unattached node")
                    }
                    var node: ModifierNode? = activeTarget.node
                    var layoutNode: LayoutTreeNode? = LayoutNodes.requireLayoutNode(activeTarget)
                    var focusTargetCount = 0
                    // Visit the ancestors that are focus targets or focus event nodes
                    while (layoutNode != null) {
                        // When the head's aggregate kind set shares no bit with 0x1400, the inner
                        // walk over this layout node's modifier nodes is skipped.
                        if (((layoutNode.nodes.head as ModifierNode).aggregateChildKindSet and 0x1400) != 0) {
                            while (node != null) {
                                val kindSet = node.kindSet
                                if ((kindSet and 0x1400) != 0) {
                                    if ((kindSet and 0x400) != 0) {
                                        // The counter rises for each node carrying bit 0x400 from
                                        // the active target upward. While it is 0 or 1, an event
                                        // node receives the target's own status; once a second
                                        // such node has been passed, each event node above it
                                        // receives ActiveParent.
                                        focusTargetCount++
                                    }
                                    if (node is FocusEventReceiver && eventNodes.contains(node)) {
                                        if (focusTargetCount <= 1) {
                                            node.onFocusStatus(status)
                                        } else {
                                            node.onFocusStatus(FocusStatus.ActiveParent)
                                        }
                                        // Removing a notified node keeps the final sweep from
                                        // overwriting its status with Inactive. Checking contains
                                        // first means each node is notified at most once.
                                        eventNodes.remove(node)
                                    }
                                }
                                node = node.parent
                            }
                        }
                        layoutNode = layoutNode.parentLayoutNode
                        val chain = layoutNode?.nodes
                        // Each higher layout node is entered at its chain's tail, so its chain is
                        // walked upward through parent links. With no parent layout node, node
                        // becomes null and the outer loop ends.
                        node = if (chain != null) chain.tail as TailNode else null
                    }
                    // Event nodes that were not reached above lose focus
                    val elements = eventNodes.elements
                    val metadata = eventNodes.metadata
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var group = 0
                        while (true) {
                            var slots = metadata[group]
                            if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                val count = 8 - ((group - lastIndex).inv() ushr 31)
                                for (slot in 0 until count) {
                                    if ((slots and 0xffL) < 128L) {
                                        (elements[(group shl 3) + slot] as FocusEventReceiver).onFocusStatus(FocusStatus.Inactive)
                                    }
                                    slots = slots shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (group == lastIndex) {
                                break
                            }
                            group++
                        }
                    }
                }
                // Cleanup runs on every path. The callback fires, both sets are emptied so the
                // next pass sees only newly queued nodes, and the scheduled flag is reset.
                invalidator.onInvalidate.invoke()
                targetNodes.clear()
                eventNodes.clear()
                invalidator.isScheduled = false
                Unit
            }
            1 -> {
                val owner = receiver as FocusOwnerCore
                // Focus is cleared when nothing holds focus or when the root target reports
                // Inactive.
                if (owner.activeTarget == null || owner.rootTarget.focusStatus == FocusStatus.Inactive) {
                    owner.clearFocusAction.invoke()
                }
                Unit
            }
            2 -> {
                (receiver as AccountViewModel).logout()
                Unit
            }
            3 -> {
                val viewModel = receiver as AccountViewModel
                com.facebook.appevents.j_2.y(Analytics.eventLogger, "ActionAccountRequestDelete")
                // The request runs in the view model's scope, so it is cancelled when that view
                // model is cleared.
                viewModel.viewModelScope.launch(block = AccountDeletionRequestTask(viewModel, null))
                Unit
            }
            4 -> {
                val viewModel = receiver as AccountViewModel
                viewModel.viewModelScope.launch(block = AccountViewModelTask(viewModel, null))
                Unit
            }
            5 -> {
                (receiver as RegisterViewModel).repository.clear()
                Unit
            }
            6 -> {
                (receiver as RegisterViewModel).repository.load()
                Unit
            }
            7 -> {
                val controller = (receiver as AppNavigator).controller
                val message = "======== barometer destination " + controller.currentDestination
                println(message)
                // A null current destination leaves the back stack alone. Any route other than the
                // seven listed pops one entry, and the printed lines trace that decision.
                if (controller.currentDestination != null) {
                    if (controller.currentDestination?.route != "barometer_destination_0") {
                        if (controller.currentDestination?.route != "barometer_destination_1") {
                            if (controller.currentDestination?.route != "barometer_destination_0}") {
                                if (controller.currentDestination?.route != "barometer_destination_1}") {
                                    if (controller.currentDestination?.route != "altimeter_destination") {
                                        if (controller.currentDestination?.route != "map_destination") {
                                            if (controller.currentDestination?.route != "history_destination") {
                                                println("======== barometer destination should pop")
                                                controller.popBackStack()
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                Unit
            }
            8 -> {
                val navigator = receiver as AppNavigator
                val optionsBlock = NavigatorLambda(navigator, 1)
                val controller = navigator.controller
                // The navigation options come from buildNavOptions applied to NavigatorLambda of
                // kind 1.
                controller.navigate("account_route", buildNavOptions(optionsBlock))
                Unit
            }
            9 -> {
                val database = receiver as DatabaseCore
                val scope = database.coroutineScope
                // Shutdown order: coroutine work is cancelled first, then the multi-instance
                // client is detached, and the connection pool is closed last.
                scope.cancel(null)
                val client = database.invalidationTracker.multiInstanceClient
                // compareAndSet lets only the first close detach the client. A second close skips
                // straight to closing the pool.
                if (client != null && client.stopped.compareAndSet(false, true)) {
                    val tracker = client.tracker
                    val observer = client.observer
                    // The observer map is changed only while observerLock is held. The unlock sits
                    // in finally, so a failing removal cannot leave the lock held.
                    val lock = tracker.observerLock
                    lock.lock()
                    val removed = try {
                        tracker.observerMap.remove(observer)
                    } finally {
                        lock.unlock()
                    }
                    if (removed != null) {
                        val triggers = tracker.triggers
                        val tableIds = removed.tableIds
                        // The tracker update task runs only when onRemoved reports that removing
                        // these table ids changed the observed set.
                        if (triggers.observedTables.onRemoved(tableIds)) {
                            BlockingRunner.run(TrackerUpdateTask(tracker, null))
                        }
                    }
                    try {
                        val service = client.service
                        service?.unregisterCallback(client.callback, client.clientId)
                    } catch (e: RemoteException) {
                        Log.w("ROOM", "Cannot unregister multi-instance invalidation callback", e)
                    }
                    val connection = client.serviceConnection
                    client.context.unbindService(connection)
                }
                val connectionManager = database.connectionManager
                connectionManager.pool.close()
                Unit
            }
            10 -> {
                val threadName = Thread.currentThread().name
                // Cases 10 and 11 return true when the current thread's name starts with the given
                // prefix. The match is case-sensitive because ignoreCase is false.
                threadName.startsWith("Firebase Background Thread #", false)
            }
            11 -> {
                val threadName = Thread.currentThread().name
                threadName.startsWith("Firebase Blocking Thread #", false)
            }
            // True on any thread other than the main looper's thread.
            12 -> !Looper.getMainLooper().isCurrentThread
            13 -> {
                val view = receiver as View
                val sdk = Build.VERSION.SDK_INT
                // SDK 30 and up runs a preparation step first. From SDK 29 a session is looked up
                // and wrapped with the view. Below 29, or when no session exists, the result is
                // null.
                if (sdk >= 30) {
                    ContentCaptureApi30.prepare(view)
                }
                var result: Any? = null
                if (sdk >= 29) {
                    val session = ContentCaptureApi29.sessionOf(view)
                    if (session != null) {
                        result = ContentCaptureSessionWrapper(session, view)
                    }
                }
                result
            }
            14 -> {
                val view = receiver as HostView
                // The view's focus is cleared whenever it is focused itself or holds focus.
                if (!view.isFocused && !view.hasFocus()) {
                    if (view.hasFocus()) {
                        val focused = view.findFocus()
                        focused?.clearFocus()
                        view.clearFocus()
                    }
                } else {
                    view.clearFocus()
                }
                Unit
            }
            15 -> (receiver as HostView).focusedBounds()
            16 -> {
                val viewModel = receiver as HistoryListViewModel
                viewModel.viewModelScope.launch(block = HistoryListRefreshTask(viewModel, null))
                Unit
            }
            17 -> {
                val viewModel = receiver as HistoryListViewModel
                viewModel.viewModelScope.launch(block = HistoryListResetTask(viewModel, null))
                Unit
            }
            18 -> {
                val viewModel = receiver as MeasurementsViewModel
                viewModel.viewModelScope.launch(block = MeasurementsRefreshTask(viewModel, null))
                Unit
            }
            19 -> {
                val viewModel = receiver as MeasurementsViewModel
                viewModel.viewModelScope.launch(block = MeasurementsResetTask(viewModel, null))
                Unit
            }
            20 -> {
                val viewModel = receiver as MeasurementsViewModel
                com.facebook.appevents.j_2.y(Analytics.eventLogger, "ActionSaveMeasurements")
                // Nothing is saved when there is no reading or when it cannot be mapped to a
                // measurement. The analytics call above still happens.
                val reading = viewModel.uiState.reading
                if (reading != null) {
                    val measurement = toMeasurement(reading)
                    if (measurement != null) {
                        viewModel.viewModelScope.launch(block = SaveMeasurementTask(viewModel, measurement, null))
                    }
                }
                Unit
            }
            21 -> {
                val viewModel = receiver as MeasurementsViewModel
                com.facebook.appevents.j_2.y(Analytics.eventLogger, "ActionHistoryExportData")
                // The export is launched on Dispatchers.IO, while the other view model tasks here
                // run on the scope's default dispatcher.
                viewModel.viewModelScope.launch(Dispatchers.IO, block = ExportHistoryTask(viewModel, null))
                Unit
            }
            22 -> {
                val viewModel = receiver as BarometerViewModel
                val currentTimeMillis = System.currentTimeMillis()
                // Saving is throttled to once every ten seconds
                if (currentTimeMillis - viewModel.lastSaveMillis >= TimeUnit.SECONDS.toMillis(10L)) {
                    com.facebook.appevents.j_2.y(Analytics.eventLogger, "ActionSaveMeasurements")
                    // The timestamp is stored before the state check, so a press while the state
                    // is not loaded still starts a new ten-second window.
                    viewModel.lastSaveMillis = currentTimeMillis
                    val value = viewModel.uiState.flow.value
                    val loaded = value as? BarometerLoaded
                    if (loaded != null) {
                        val measurement = toMeasurement(loaded.content.reading)
                        if (measurement != null) {
                            // requireNotNull throws IllegalArgumentException when no ads
                            // controller is registered. The measurement reaches further work only
                            // through the lambda given to show.
                            val controller = requireNotNull(AdsRegistry.controller)
                            controller.show("always2", 0, MeasurementActionLambda(9, viewModel, measurement))
                        }
                    }
                }
                Unit
            }
            23 -> {
                val viewModel = receiver as BarometerSettingsViewModel
                viewModel.viewModelScope.launch(block = BarometerSettingsTask(viewModel, null))
                Unit
            }
            24 -> {
                val viewModel = receiver as AltimeterViewModel
                val currentTimeMillis = System.currentTimeMillis()
                // Saving is throttled to once every ten seconds
                if (currentTimeMillis - viewModel.lastSaveMillis >= TimeUnit.SECONDS.toMillis(10L)) {
                    com.facebook.appevents.j_2.y(Analytics.eventLogger, "ActionSaveMeasurements")
                    viewModel.lastSaveMillis = currentTimeMillis
                    val value = viewModel.uiState.value
                    val loaded = value as? AltimeterLoaded
                    if (loaded != null) {
                        val measurement = toMeasurement(loaded.content.reading)
                        if (measurement != null) {
                            val controller = requireNotNull(AdsRegistry.controller)
                            controller.show(null, null, MeasurementActionLambda(15, viewModel, measurement))
                        }
                    }
                }
                Unit
            }
            25 -> {
                (receiver as PopupController).dismiss()
                Unit
            }
            26 -> {
                (receiver as PopupController).dismiss()
                Unit
            }
            27 -> {
                val viewModel = receiver as CalibrationViewModel
                // The current offset is converted to Float when invoke runs and handed to the task
                // as that value.
                val floatValue = viewModel.offsetState.value.toFloat()
                viewModel.viewModelScope.launch(block = IncreaseOffsetTask(viewModel, floatValue, null))
                Unit
            }
            else -> {
                // Besides 28, every caseIndex above 27 lands here.
                val viewModel = receiver as CalibrationViewModel
                val floatValue = viewModel.offsetState.value.toFloat()
                viewModel.viewModelScope.launch(block = DecreaseOffsetTask(viewModel, floatValue, null))
                Unit
            }
        }
    }
}
