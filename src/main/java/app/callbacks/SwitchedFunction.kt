/*
 * Bundles unrelated two-argument tasks behind one callback, chosen by caseIndex: lifecycle-driven
 * loading for a PressureSource, dialog result handlers, composable invokers, text searches, a
 * store link launcher, a flow context check and bottom-sheet anchor setup. Each branch casts the
 * captured value b and both arguments to the types it needs, so a caseIndex paired with the wrong
 * arguments throws ClassCastException. Side-effect branches return Unit. The search, fold, anchor
 * and case 10 branches return a value. No state is kept beyond the captured value and the index.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.callbacks

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.deleterange.HistoryContent
import app.dialog.DialogAction
import app.dialog.PositiveAction
import app.error3.sendUserDataUnused
import app.recommendation.AppInfo
import app.recommendation.ui.RecommendationFragment
import app.utils.startExternalActivity
import ads.controller.ViewerActionTask
import app.barometer.ui.F1_2
import app.barometer.ui.L2_2
import app.barometer.ui.Z_2
import app.barometer.ui.j5_2
import kotlin.coroutines.CoroutineContext
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.launch
import weather.compose.WeatherCard
import weather.ui.WeatherUI
import v0.*
import B0.*

// Two-argument callback whose behaviour is selected by caseIndex.
class SwitchedFunction(private val captured: Any?, private val caseIndex: Int) : Function2<Any?, Any?, Any?> {

    // The middle Int is discarded, so only the captured value and caseIndex decide behaviour.
    constructor(captured: Any?, ignored: Int, caseIndex: Int) : this(captured, caseIndex)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val b = captured
        when(caseIndex) {            
            0 -> {
                val source = p1 as LifecycleOwner
                val event = p2 as Lifecycle.Event
                val pressureSource = b as PressureSource
                val repo = pressureSource.repository
                
                // ON_CREATE, ON_START and ON_RESUME each start work, and all other events fall
                // through with no effect.
                when (event) {
                    Lifecycle.Event.ON_CREATE -> {
                        println("======== initialCheckData")
                        
                        // Initial data loads on the IO dispatcher on every create, and it runs in
                        // the source's viewModelScope, so it outlives the owner's lifecycle.
                        pressureSource.viewModelScope.launch(Dispatchers.IO) {
                            repo.loadInitialData()
                        }
                        
                        // The initial check is started only once per repository
                        if (!repo.initialCheckStarted) {
                            // The flag is set before the coroutine is launched, so a second create
                            // event that arrives before the check runs still skips it.
                            repo.initialCheckStarted = true
                            pressureSource.viewModelScope.launch {
                                repo.startInitialCheck()
                            }
                        }
                    }
                    Lifecycle.Event.ON_RESUME -> {
                        // Refresh and sync run as separate coroutines, so neither waits for the
                        // other to finish.
                        pressureSource.viewModelScope.launch {
                            pressureSource.refreshOnResume()
                        }
                        pressureSource.viewModelScope.launch {
                            pressureSource.syncOnResume()
                        }
                    }
                    Lifecycle.Event.ON_START -> {
                        // The fetches use the owner's lifecycleScope, so they are cancelled when
                        // that owner is destroyed. They repeat on every start.
                        val owner = source.lifecycleScope
                        println("=========== PERMISSIONS 2 fetchData")
                        // The eight fetches are launched independently, so their completion order
                        // is not fixed and one failing does not stop the others from being
                        // launched.
                        owner.launch {
                            repo.fetchPermissions()
                        }
                        owner.launch {
                            repo.fetchLocations()
                        }
                        owner.launch {
                            repo.fetchSettings()
                        }
                        owner.launch {
                            repo.fetchUnits()
                        }
                        owner.launch {
                            repo.fetchWidgets()
                        }
                        owner.launch {
                            repo.fetchAlerts()
                        }
                        owner.launch {
                            repo.fetchForecast()
                        }
                        owner.launch {
                            repo.fetchHistory()
                        }
                    }
                    else -> {}
                }
                return Unit
            }
            1 -> {
                val configDialog = p1 as DialogAction
                val viewState = p2 as Bundle
                val onClicked = b as ViewerActionTask
                // The dialog action and the bundle are ignored, and the captured task runs
                // whichever button was chosen.
                onClicked()
                return Unit
            }
            2 -> {
                val dialog = p1 as DialogAction
                val viewState = p2 as Bundle
                val callback = b as (Boolean) -> Unit
                // The callback gets true only for PositiveAction and false for any other dialog
                // action.
                callback(dialog == PositiveAction)
                return Unit
            }
            3 -> {
                val configDialog = p1 as DialogAction
                val viewState = p2 as Bundle
                var onClicked = b as Function0<Unit>
                onClicked()
                return Unit
            }
            4 -> {
                val permissionState = p1 as Composer
                val flags = p2 as Int
                // The flags argument is ignored, and a fixed value of 1 goes through
                // updateChangedFlags instead.
                sendUserDataUnused(b as j5_2, permissionState, updateChangedFlags(1))
                return Unit
            }
            5 -> {
                // Finds the earliest match of any captured string at or after startIndex and
                // returns the index with the match length, or null.
                val char = p1 as CharSequence
                val startIndex = p2 as Int
                val strings = b as List<String>
                var match: Pair<Int, String>? = null
                if (strings.size == 1) {
                    val string = strings.single()
                    // With one string, indexOf does a plain case-sensitive search.
                    val index = char.indexOf(string, startIndex, false)
                    if (index >= 0) {
                        match = index to string
                    }
                } else {
                    // The range ends at char.length inclusive, and a negative start is raised to
                    // 0.
                    val indices = startIndex.coerceAtLeast(0)..char.length
                    if (char is String) {
                        for (index in indices) {
                            // At each index the first string in list order wins. For example,
                            // ["ab","abc"] on "xabc" finds nothing at 0 and "ab" at 1, giving (1,
                            // 2). An empty list never matches, so the result is null.
                            val found = strings.firstOrNull { it.regionMatches(0, char, index, it.length, false) }
                            if (found != null) {
                                match = index to found
                                break
                            }
                        }
                    } else {
                        for (index in indices) {
                            val found = strings.firstOrNull { it.regionMatches(0, char, index, it.length, false) }
                            if (found != null) {
                                match = index to found
                                break
                            }
                        }
                    }
                }
                // The matched string is replaced by its length, so callers get Pair<Int, Int>.
                return match?.let { it.first to it.second.length }
            }
            6 -> {
                val switchSource = p1 as CharSequence
                var secondary = p2 as Int
                // Matching a single character from the array gives a length that is always 1. The
                // search is case-sensitive and returns null when no character is found.
                val index = switchSource.indexOfAny(b as CharArray, secondary, false)
                return if (index >= 0) index to 1 else null
            }
            7 -> {
                val view = p1 as View
                val appInfo = p2 as AppInfo
                val fragment = b as RecommendationFragment
                // The market scheme with the app's package name opens that app's store listing.
                val appLink = "market://details?id=" + appInfo.packageName
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                intent.data = Uri.parse(appLink)
                val activity: FragmentActivity? = fragment.activity
                // activity is null when the fragment is detached, and then nothing is launched.
                if (activity != null) {
                    startExternalActivity(activity, intent)
                }
                return Unit
            }
            8 -> {
                // One fold step over the emitting coroutine context. acc counts elements that
                // equal the element with the same key in the collector's collectContext.
                var acc = p1 as Int
                val element = p2 as CoroutineContext.Element
                val key = element.key
                val collectElement = (b as SafeCollector<*>).collectContext[key]
                if (key === Job) {
                    val collectJob = collectElement as Job?
                    // Walk up through scope coroutines to the job that actually emits
                    var emissionParentJob: Job? = element as Job
                    while (emissionParentJob != null) {
                        // The walk stops at the collector's own job or at the first job that is
                        // not a scope coroutine, the one that really emits.
                        if (emissionParentJob === collectJob || emissionParentJob !is ScopeCoroutine<*>) {
                            break
                        }
                        emissionParentJob = emissionParentJob.parent
                    }
                    // This throws when the value is emitted from a coroutine other than the
                    // collector's, for example one launched inside the flow builder.
                    if (emissionParentJob !== collectJob) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                                emissionParentJob + ", expected child of " + collectJob +
                                ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // The Job is counted only when the collector has one.
                    if (collectJob != null) {
                        acc++
                    }
                } else if (element !== collectElement) {
                    // A mismatched element sets acc to Int.MIN_VALUE, so the result stays negative
                    // through the few increments that can follow.
                    acc = Int.MIN_VALUE
                } else {
                    acc++
                }
                return acc
            }
            9 -> {
                val lifecycleOwner = b as Z_2
                val triggerEvent = p2 as B0.b_2
                // p1 is ignored, and the T_2 block is launched in the scope returned by v0().
                lifecycleOwner.v0().launch(block = app.barometer.ui.T_2(lifecycleOwner, triggerEvent, null) as suspend CoroutineScope.() -> Unit)
                return Unit
            }
            // Both arguments are ignored, and the captured value is returned as is.
            10 -> { return b as H.k0_2 }
            11 -> {
                var state = b as F1_2
                var startOffset = p1 as Long?
                var duration = p2 as Long?
                try {
                    // Both values may be null, and an IllegalArgumentException from e is swallowed
                    // so the branch still returns Unit.
                    state.e(startOffset, duration)
                } catch (e: IllegalArgumentException) {}
                return Unit
            }
            12 -> {
                var flags = p1 as Composer
                val keyChange = b as L2_2
                // Here the flags come first and the composer second, unlike in cases 4 and 14.
                keyChange.a(updateChangedFlags(1), flags)
                return Unit
            }
            13 -> {
                val sheetSize = p1 as IntSize
                // The anchors are offsets from the top, with Hidden at the full available height.
                val anchorHeightPx = (p2 as Constraints).maxHeight.toFloat()
                val sheetState = b as SheetState
                val map = LinkedHashMap<SheetValue, Float>()
                map[SheetValue.Hidden] = anchorHeightPx
                // PartiallyExpanded exists only for sheets taller than half the space. For
                // maxHeight 1000, a 700 sheet gets Hidden 1000, PartiallyExpanded 500 and Expanded
                // 300, while a 400 sheet gets only Hidden 1000 and Expanded 600.
                if (sheetSize.height > anchorHeightPx / 2 && !sheetState.skipPartiallyExpanded) {
                    map[SheetValue.PartiallyExpanded] = anchorHeightPx / 2f
                }
                if (sheetSize.height != 0) {
                    // The max keeps Expanded at 0 when the sheet is taller than the space, instead
                    // of a negative offset. A height of 0 leaves only Hidden.
                    map[SheetValue.Expanded] = max(0f, anchorHeightPx - sheetSize.height)
                }
                val anchors = g0.P_2(map)
                // Keep the current value if it is still an anchor, otherwise fall back
                val target = when (sheetState.currentValue) {
                    SheetValue.Hidden -> SheetValue.Hidden
                    SheetValue.Expanded ->
                        if (map.containsKey(SheetValue.Expanded)) SheetValue.Expanded else SheetValue.Hidden
                    // With the 400 sheet above, a sheet that was PartiallyExpanded moves to
                    // Expanded.
                    SheetValue.PartiallyExpanded -> when {
                        map.containsKey(SheetValue.PartiallyExpanded) -> SheetValue.PartiallyExpanded
                        map.containsKey(SheetValue.Expanded) -> SheetValue.Expanded
                        else -> SheetValue.Hidden
                    }
                }
                // The pair holds the built anchors and the value the sheet should settle on.
                return Pair(anchors, target)
            }
            14 -> {
                var composer = p1 as Composer
                val modifierVar = b as v0.n_2
                // p2 is ignored, and the captured value is passed with a fixed value of 1 through
                // updateChangedFlags.
                HistoryContent(modifierVar, composer, updateChangedFlags(1))
                return Unit
            }
            else -> {
                val preconditionViewState = p1 as Composer
                var modifierVar = p2 as Int
                // Any unlisted index lands here, so p2 is ignored and a fixed value of 49 goes
                // through updateChangedFlags.
                WeatherCard(b as WeatherUI, preconditionViewState, updateChangedFlags(49))
                return Unit
            }
        }
    }
}
