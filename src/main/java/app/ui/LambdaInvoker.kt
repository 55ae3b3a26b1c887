/*
 * Bundles three different two-argument callbacks into one Function2 class and picks the behaviour
 * by the kind value fixed at construction. Eight untyped capture slots hold whatever the chosen
 * branch needs, and invoke casts them back to concrete types in slot order. Kind 0 takes a field
 * and its new text and launches a register-form coroutine in a captured scope. Kind 1 and every
 * other kind take a Composer and an int, and render a picker or a report panel.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import app.auth.register.FieldKind
import app.dispatch.DispatchModifier
import app.format.ReportFormatter
import app.layout.PanelModifier
import app.params.ParamPanel
import app.params.ParamSection
import app.params.ParamStyle
import app.picker.FlagContinuation4
import app.picker.PickerColors
import app.picker.PickerLayout
import app.picker.PickerStyle
import app.range.ValueRange
import app.report.ReportData
import app.report.ReportOptions
import app.report.ui.ReportPanel
import app.selection.SelectionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LambdaInvoker : Function2<Any?, Any?, Any?> {
    /**
     * Fixed for the object's life: the second constructor always sets 0, and the first takes it
     * from its last argument.
     */
    @JvmField val kind: Int
    /**
     * The eight slots are positional and their meaning changes with kind. A slot must hold the
     * type invoke casts it to for that kind, or the cast throws ClassCastException.
     */
    @JvmField val captured1: Any?
    @JvmField val captured2: Any?
    @JvmField val captured3: Any?
    @JvmField val captured4: Any?
    @JvmField val captured5: Any?
    @JvmField val captured6: Any?
    @JvmField val captured7: Any?
    @JvmField val captured8: Any?

    constructor(
        scope: Any?,
        mode: Any?,
        loadingState: Any?,
        resultMessage: Any?,
        digitRanges: Any?,
        hourlyForecast: Any?,
        onContinue: Any?,
        onClose: Any?,
        insets: Int,
        kind: Int,
    ) {
        this.kind = kind
        captured1 = scope
        captured2 = mode
        captured3 = loadingState
        captured4 = resultMessage
        captured5 = digitRanges
        captured6 = hourlyForecast
        captured7 = onContinue
        captured8 = onClose
    }

    /**
     * Typed entry point for kind 0: the seven states land in slots 2 to 8, in the order
     * RegisterFormStateCoroutine receives them.
     */
    constructor(
        hourlyForecast: kotlin.jvm.internal.y_2,
        forecast10Day: MutableState<*>,
        geoTimeZone: MutableState<*>,
        weatherSuggestions: MutableState<*>,
        weatherIntervals: MutableState<*>,
        selectedInterval: MutableState<*>,
        closeParamDetails: MutableState<*>,
        expandParamDetails: MutableState<*>,
    ) {
        kind = 0
        captured1 = hourlyForecast
        captured2 = forecast10Day
        captured3 = geoTimeZone
        captured4 = weatherSuggestions
        captured5 = weatherIntervals
        captured6 = selectedInterval
        captured7 = closeParamDetails
        captured8 = expandParamDetails
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                // These are non-null casts, so a null field or text throws here before any
                // coroutine starts.
                val field = p1 as FieldKind
                val text = p2 as String
                // The coroutine scope is fetched from the object in the first slot on each call.
                val scope = (captured1 as kotlin.jvm.internal.y_2).a as CoroutineScope
                scope.launch(
                    block = RegisterFormStateCoroutine(
                        field,
                        text,
                        captured2 as MutableState<*>?,
                        captured3 as MutableState<*>?,
                        captured4 as MutableState<*>?,
                        captured5 as MutableState<*>?,
                        captured6 as MutableState<*>?,
                        captured7 as MutableState<*>?,
                        captured8 as MutableState<*>?,
                        null,
                    )
                )
            }
            1 -> {
                val composer = p1 as Composer?
                p2 as Int
                // Each render gets a changed mask computed by updateChangedFlags from the constant
                // 1; the int in p2 only has to be an Int.
                val changed = updateChangedFlags(1)
                FlagContinuation4.render(
                    captured1 as Long?,
                    captured2 as Function1<*, *>?,
                    captured3 as SelectionState?,
                    captured4 as ValueRange?,
                    captured5 as PickerColors?,
                    captured6 as PickerStyle?,
                    captured7 as PickerLayout?,
                    captured8 as DispatchModifier?,
                    composer,
                    changed,
                )
            }
            else -> {
                val composer = p1 as Composer?
                p2 as Int
                val changed = updateChangedFlags(1)
                ReportPanel.render(
                    captured1 as ReportData?,
                    captured2 as ReportOptions?,
                    captured3 as Function0<*>?,
                    captured4 as ReportFormatter?,
                    captured5 as ParamPanel?,
                    captured6 as ParamSection?,
                    captured7 as ParamStyle?,
                    captured8 as PanelModifier?,
                    composer,
                    changed,
                )
            }
        }

        // Every branch ends here, so callers always receive Unit.
        return Unit
    }
}
