/*
 * Dispatches one of several UI actions, chosen by kind, when called as a no-argument function. The
 * four untyped fields primary, secondary, tertiary and quaternary are cast to whatever that kind
 * expects, so a caller must pair each kind with matching arguments or a cast throws
 * ClassCastException. Kinds 0, 1 and 7 read or write Compose MutableState and call lambdas, and
 * kinds 1 to 3 may launch coroutines in view model scopes. Kind 5 drives sheet state through a
 * supplied scope, and the fallback branch moves a work item to a foreground service. Kind 6
 * returns its computed value, the fallback returns null, and the other kinds return Unit.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import androidx.work.impl.foreground.SystemForegroundService
import app.account.AccountNavigation
import app.analytics.AnalyticsTracker
import app.lifecycle.LifecycleManager
import app.location.LocationViewModel
import app.di.RefreshPreferencesLambda
import app.measurement.MeasurementViewModel
import app.forecast.ui.SaveMeasurementCoroutine
import app.model.MeasurementData
import app.model.MeasurementSource
import app.placement.PlacementManager
import app.settings.SettingsNavigation
import app.units.ActionKind
import app.callbacks.DelayedLocationAction
import app.callbacks.NavHostState
import app.units.StatusActionCoroutine
import app.callbacks.StatusViewModel
import com.telvilor.coreui.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.UUID
import r1.*

class ActionRunnable(
    private val primary: Any?,
    private val tertiary: Any?,
    private val quaternary: Any?,
    private val secondary: Any?,
    private val kind: Int,
) : () -> Any? {

    // Takes the arguments in primary, secondary, tertiary, quaternary order and forwards them in
    // the primary constructor's order, so each still lands in the field of the same name; the
    // MutableState parameter types make this overload the one chosen when both middle arguments
    // are states.
    constructor(
        primary: Any?,
        secondary: Any?,
        tertiary: MutableState<*>,
        quaternary: MutableState<*>,
        kind: Int,
    ) : this(primary, tertiary, quaternary, secondary, kind)

    // The fields are cast again on every call, so the same object can be invoked repeatedly and
    // always acts on the current contents of any states it holds.
    override fun invoke(): Any? {
        when (kind) {
            // Clears the tertiary flag before calling primary with the current strings of
            // quaternary and secondary, in that argument order; the strings are read at call time,
            // not at construction.
            0 -> {
                (tertiary as MutableState<Any?>).value = false
                (primary as (String, String) -> Unit)(
                    (quaternary as MutableState<*>).value as String,
                    (secondary as MutableState<*>).value as String,
                )
            }

            1 -> {
                val viewModel = primary as LocationViewModel
                // The refresh coroutine is only launched, not awaited, so the flag changes and the
                // permission request below go ahead at once. Tertiary is set true before the
                // fine-location request is launched, and quaternary is set false after it.
                viewModel.viewModelScope.launch(block = RefreshPreferencesLambda(null, viewModel))
                (tertiary as MutableState<Any?>).value = true
                (secondary as androidx.activity.result.ActivityResultLauncher<String>).launch("android.permission.ACCESS_FINE_LOCATION")
                (quaternary as MutableState<Any?>).value = false
            }

            2 -> {
                // Branches on the enum ordinal, so reordering the ActionKind constants changes
                // which action runs; any ordinal above 7 reaches the throwing else branch.
                val handlerAction = (primary as ActionKind).ordinal
                val handler = secondary as StatusViewModel
                val nav = quaternary as NavHostState
                // Read up front because the store and share branches start their intents through
                // it.
                val source = handler.sensorSource

                when (handlerAction) {
                    0 -> nav.navigateTo(SettingsNavigation.destination, "settings_route")
                    2 -> nav.navigateTo(AccountNavigation.destination, "account_route")
                    1 -> {
                        val activity = tertiary as Context
                        // When the context is not a FragmentActivity, this action does nothing.
                        val ownerActivity = activity as? FragmentActivity
                        if (ownerActivity != null) {
                            // requireNotNull throws IllegalArgumentException if no
                            // PlacementManager instance exists.
                            requireNotNull(PlacementManager.instance).showPlacement(ownerActivity, "ViewApp")
                        }
                    }

                    3 -> {
                        com.facebook.appevents.j_2.y(AnalyticsTracker.logger, "ActionShowIntro")
                        // The coroutine is launched in the handler's scope and not awaited, so
                        // this call returns before it runs.
                        handler.viewModelScope.launch(block = StatusActionCoroutine(handler, null))
                    }

                    4 -> {
                        com.facebook.appevents.j_2.y(AnalyticsTracker.logger, "ActionContactUs")
                        handler.viewModelScope.launch(block = DelayedLocationAction(handler, null))
                    }

                    5 -> {
                        com.facebook.appevents.j_2.y(AnalyticsTracker.logger, "ActionMoreApps")
                        source.startIntent(
                            Intent(
                                "android.intent.action.VIEW",
                                Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID")
                            ).addFlags(268435456)
                        )
                    }

                    6 -> {
                        com.facebook.appevents.j_2.y(AnalyticsTracker.logger, "ActionRateUs")
                        source.startIntent(
                            Intent(
                                "android.intent.action.VIEW",
                                Uri.parse("market://details?id=YOUR_PACKAGE_NAME")
                            ).addFlags(268435456)
                        )
                    }

                    7 -> {
                        com.facebook.appevents.j_2.y(AnalyticsTracker.logger, "ActionShareWithFriends")
                        val resources = source.context
                        val shareTitle = resources.getString(R.string.app_share_title)
                        // The share link, built from the lifecycle share ID with the platform
                        // fixed to android, is substituted into the app_share_message format
                        // string; requireNotNull throws if no LifecycleManager instance exists.
                        val shareMessage = String.format(
                            resources.getString(R.string.app_share_message),
                            "https://share.example/dynamic.html?id=${requireNotNull(LifecycleManager.instance).shareId()}&platform=android"
                        )
                        val shareIntent = Intent("android.intent.action.SEND").apply {
                            type = "text/plain"
                            putExtra("android.intent.extra.SUBJECT", shareTitle)
                            putExtra("android.intent.extra.TEXT", shareMessage)
                        }
                        // The chooser gets an empty title, and the flag is added to the chooser
                        // intent rather than to the inner SEND intent.
                        source.startIntent(Intent.createChooser(shareIntent, "").apply {
                            addFlags(268435456)
                        })
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            3 -> {
                // Hands the data, the source and the string to a save coroutine in the view
                // model's scope and returns without waiting for it.
                val measurementViewModel = primary as MeasurementViewModel
                measurementViewModel.viewModelScope.launch(
                    block = SaveMeasurementCoroutine(
                        tertiary as MeasurementData,
                        quaternary as MeasurementSource,
                        secondary as String,
                        measurementViewModel,
                        null
                    )
                )
            }

            4 -> {
                // Copies tertiary, quaternary and secondary into fields e, f and c of primary
                // respectively.
                val swipeDismissState = tertiary as H.k0_2
                val collapsedState = quaternary as H.k0_2
                (primary as app.barometer.ui.C4_2).apply {
                    e = swipeDismissState
                    f = collapsedState
                    c = secondary as H.k0_2
                }
            }

            5 -> {
                val coroutineScope = tertiary as CoroutineScope
                val bottomSheetState = quaternary as H.c_2
                val sheetDestinationAction = secondary as () -> Unit
                val bottomSheetScaffoldState = primary as app.barometer.ui.C4_2
                // If the current value is Expanded and the map from d.d().a has a
                // PartiallyExpanded key, two coroutines start side by side on the given scope;
                // otherwise one coroutine starts and the destination action is tied to its
                // completion.
                if (
                    bottomSheetScaffoldState.d.g.value == app.barometer.ui.D4_2.Expanded &&
                    (bottomSheetScaffoldState.d.d().a as Map<*, *>).containsKey(app.barometer.ui.D4_2.PartiallyExpanded)
                ) {
                    coroutineScope.launch(block = app.barometer.ui.U2_2(bottomSheetState, null))
                    coroutineScope.launch(block = app.barometer.ui.V2_2(bottomSheetScaffoldState, null))
                } else {
                    // invokeOnCompletion runs its handler once the job ends, whether it finished,
                    // was cancelled or failed, so the handler built from sheetDestinationAction
                    // always follows the W2_2 coroutine.
                    coroutineScope.launch(block = app.barometer.ui.W2_2(bottomSheetScaffoldState, null))
                        .invokeOnCompletion(O2.y_2(3, sheetDestinationAction))
                }
            }

            6 -> {
                // This is the only branch that returns the value it computes, the result of
                // f0.j5_2.
                val placesApiTask = quaternary as (Any) -> Unit
                val onFailure = secondary as (Any) -> Unit
                return f0.j5_2(
                    primary as f0.k5_2,
                    tertiary as r1.c_2,
                    placesApiTask,
                    onFailure
                )
            }

            7 -> {
                // An empty username is passed as null: "" gives null and "abc" gives "abc".
                // Secondary is called only after primary returns.
                val usernameState = tertiary as MutableState<String>
                val sourceState = quaternary as MutableState<MeasurementSource>
                (primary as (String?, MeasurementSource) -> Unit)(
                    if (usernameState.value.isNotEmpty()) usernameState.value else null,
                    sourceState.value
                )
                (secondary as () -> Unit)()
            }

            else -> {
                // Fallback for every kind not matched above, including negative values.
                val serviceForegroundProcessor = primary as x3.m_2
                val token = tertiary as UUID
                val command = quaternary as n3.m_2
                val context = secondary as Context
                val id = token.toString()
                // Looks the work item up by the UUID's string form; a null result or a true
                // workSpec.b.a() leads to the IllegalStateException below.
                val workSpec = serviceForegroundProcessor.c.j(id)
                if (workSpec != null && !workSpec.b.a()) {
                    // The removal from map g, the creation of field a and the insertion into map f
                    // all happen under the lock object b.k, so other holders of that lock see them
                    // as one step.
                    synchronized(serviceForegroundProcessor.b.k) {
                        n3.v_2.e().f(o3.c_2.l, "Moving WorkSpec ($id) to the foreground")
                        val removed = serviceForegroundProcessor.b.g.remove(id) as o3.C_2?
                        if (removed != null) {
                            // Field a is created and acquired only while it is null, so later
                            // moves reuse the same object.
                            if (serviceForegroundProcessor.b.a == null) {
                                serviceForegroundProcessor.b.a =
                                    x3.i_2.a(serviceForegroundProcessor.b.b, "ProcessorForegroundLck")
                                serviceForegroundProcessor.b.a.acquire()
                            }
                            // The entry removed from g is stored in f under the same ID before the
                            // start intent is built and sent.
                            serviceForegroundProcessor.b.f[id] = removed
                            val intent =
                                v3.a_2.a(serviceForegroundProcessor.b.b, F9.b_2.r(removed.a), command)
                            val appContext = serviceForegroundProcessor.b.b
                            // foreground services must be started through the foreground API from O on
                            if (Build.VERSION.SDK_INT >= 26) {
                                E1.a_2.m(appContext, intent)
                            } else {
                                appContext.startService(intent)
                            }
                        }
                    }
                    // Runs whether or not an entry was moved under the lock, so ACTION_NOTIFY is
                    // sent for every work item that passed the check above.
                    val generationalId = F9.b_2.r(workSpec)
                    // The notification ID, the service type and the notification from command,
                    // plus the work item's ID and generation, travel as extras to
                    // SystemForegroundService.
                    val serviceIntent = Intent(context, SystemForegroundService::class.java)
                    serviceIntent.action = "ACTION_NOTIFY"
                    serviceIntent.putExtra("KEY_NOTIFICATION_ID", command.a)
                    serviceIntent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", command.b)
                    serviceIntent.putExtra("KEY_NOTIFICATION", command.c)
                    serviceIntent.putExtra("KEY_WORKSPEC_ID", generationalId.workSpecId)
                    serviceIntent.putExtra("KEY_GENERATION", generationalId.generation)
                    context.startService(serviceIntent)
                    return null
                } else {
                    throw IllegalStateException(
                        "Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result."
                    )
                }
            }
        }
        // Reached by kinds 0 to 5 and 7; kind 6 and the fallback return earlier or throw.
        return Unit
    }
}
