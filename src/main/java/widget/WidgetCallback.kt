/*
 * Runs one of fourteen behaviours picked by arity, using the captured first and second values as
 * arguments. Most branches treat p1 as a Composer and call a composable with first, second and
 * changed flags that always come from updateChangedFlags(1), so the caller's p2 is ignored. Branch
 * 2 instead fills an array of CoroutineContext elements. Branch 4 reacts to a lifecycle event.
 * Branch 5 starts an alerts update job and then forwards two Doubles to a callback.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package widget

import app.ui.AccountScreen
import app.ui.AccountViewModel2
import alerts.AlertsUpdateJob
import alerts.AlertsViewModel
import android.app.Activity
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import appinfo.AppInfo
import drawer.DrawerMenus
import events.WidgetLifecycle
import androidx.glance.GlanceModifier as WidgetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import material.BlockContent
import material.BlockState
import material.PartContent
import material.PartState
import material.SectionContent
import material.SectionState
import material.SlotContent
import widget.model.WeatherUiState as WidgetDataUI
import premium.FeatureList
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.Composer
import slots.SlotState
import androidx.compose.ui.Modifier
import ui.ModifierChain
import weather.ui2.WeatherComposables
import weather.WeatherContentState
import weather.ui2.WeatherViewModel
import weather.ui.WeatherConditionsListUI
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

class WidgetCallback(
    val arity: Int,
    val first: Any?,
    val second: Any?,
) : Function2<Any?, Any?, Unit> {
    /**
     * The Int in the second position is discarded, so WidgetCallback(a, x, 2, b) builds the same
     * object as WidgetCallback(2, a, b).
     */
    constructor(first: Any?, ignored: Int, arity: Int, second: Any?) : this(arity, first, second)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ) {
        // Any arity outside 0 to 12, negatives included, falls through to the else branch and
        // renders WeatherConditionsList. If first or second has the wrong type for the chosen
        // branch, the first cast throws ClassCastException.
        when (arity) {
            0 -> {
                val composer = p1 as Composer
                val changed = updateChangedFlags(1)
                WidgetComposables.renderWidgetContent(
                    first as WidgetDataUI,
                    second as WidgetState,
                    composer,
                    changed,
                )
            }
            1 -> {
                val composer = p1 as Composer
                val changed = updateChangedFlags(1)
                AccountScreen.AccountRoute(
                    first as Modifier,
                    second as AccountViewModel2,
                    composer,
                    changed,
                )
            }
            2 -> {
                // Collects coroutine context elements into the array at the running index
                val element = p2 as CoroutineContext.Element
                // The IntRef is shared across calls and is post-incremented, so each call fills
                // the next slot. Starting at 0, three elements land at 0, 1 and 2 and leave the
                // index at 3. One element more than the array length throws
                // ArrayIndexOutOfBoundsException.
                val index = second as Ref.IntRef
                (first as Array<CoroutineContext>)[index.element++] = element
            }
            3 -> {
                val composer = p1 as Composer
                val changed = updateChangedFlags(1)
                DrawerMenus.DrawerMenu(
                    first as AppInfo,
                    second as Function1<*, *>,
                    composer,
                    changed,
                )
            }
            4 -> {
                // p1 and first are not read here. Only ON_START does anything, and only when
                // second is an Activity; an application context passes the safe cast as null and
                // is skipped.
                val event = p2 as Lifecycle.Event
                when (event) {
                    Lifecycle.Event.ON_START -> {
                        val context = second as Context
                        val activity = context as? Activity
                        if (activity != null) {
                            WidgetLifecycle.attach(activity)
                        }
                    }

                    else -> {
                    }
                }
            }
            5 -> {
                val firstValue = p1 as Double
                val secondValue = p2 as Double
                val viewModel = first as AlertsViewModel
                // launch returns at once, so the forwarded callback receives the two values
                // without waiting for the AlertsUpdateJob to finish.
                viewModel.viewModelScope.launch(
                    block = AlertsUpdateJob(viewModel, null) as suspend CoroutineScope.() -> Unit,
                )
                (second as Function2<Double, Double, Unit>)(firstValue, secondValue)
            }
            // Branches 6 to 9 share one shape: first provides a Content method and second is the
            // state that is passed to it.
            6 -> {
                val composer = p1 as Composer
                val changed = updateChangedFlags(1)
                (first as SlotContent).Content(second as SlotState, composer, changed)
            }
            7 -> {
                val composer = p1 as Composer
                val changed = updateChangedFlags(1)
                (first as SectionContent).Content(second as SectionState, composer, changed)
            }
            8 -> {
                val composer = p1 as Composer
                val changed = updateChangedFlags(1)
                (first as BlockContent).Content(second as BlockState, composer, changed)
            }
            9 -> {
                val composer = p1 as Composer
                val changed = updateChangedFlags(1)
                (first as PartContent).Content(second as PartState, composer, changed)
            }
            10 -> {
                val composer = p1 as Composer
                val changed = updateChangedFlags(1)
                FeatureList.FeatureRow(first as String, second as Modifier, composer, changed)
            }
            11 -> {
                val composer = p1 as Composer
                val changed = updateChangedFlags(1)
                WeatherComposables.WeatherScreen(
                    first as ModifierChain,
                    second as WeatherViewModel,
                    composer,
                    changed,
                )
            }
            // Branches 11 and 12 both take a ModifierChain, but in swapped positions:
            // WeatherScreen takes it as first, WeatherContent as second.
            12 -> {
                val composer = p1 as Composer
                val changed = updateChangedFlags(1)
                WeatherComposables.WeatherContent(
                    first as WeatherContentState,
                    second as ModifierChain,
                    composer,
                    changed,
                )
            }
            else -> {
                val composer = p1 as Composer
                val changed = updateChangedFlags(1)
                WeatherComposables.WeatherConditionsList(
                    first as WeatherConditionsListUI,
                    second as Modifier,
                    composer,
                    changed,
                )
            }
        }
    }
}
