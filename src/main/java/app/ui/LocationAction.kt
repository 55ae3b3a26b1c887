/*
 * Packs four unrelated handlers into one Function2 whose six untyped fields are read differently
 * per kind. Kind 0 launches form-field validation; kind 1 reacts to lifecycle events by requesting
 * location permission on create and, on resume, refreshing location and setting permission dialog
 * flags; kind 2 renders sensor calibration content; any other kind renders higher/lower alert
 * settings. Each constructor fills the fields with the types its kind casts them back to, so a
 * mismatch fails with ClassCastException only when invoke runs.
 */
package app.ui

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.FloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import app.altimeter.ui.UnitFormatter
import app.auth.register.FieldType
import app.chart2.ChartEntry
import app.chart2.ChartPoint
import app.di.WeatherViewModel
import app.di.sensorCalibrationContent
import app.model.ParamType
import app.settings4.HigherLowerAlertSettings
import app.units.PressureUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ui.notifications.HigherLowerNotificationsUI
import kotlin.math.abs

class LocationAction : Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke; the first two constructors fix it at 0 and 1, and the third
     * stores the caller's value.
     */
    private val kind: Int
    /**
     * These six fields are untyped slots whose meaning depends on kind; for example, owner is a
     * CoroutineScope for kind 0, a Context for kind 1, a ParamType for kind 2 and alert data
     * otherwise.
     */
    private val owner: Any?
    private val chartItems: Any?
    private val state: Any?
    private val context: Any?
    private val current: Any?
    private val previous: Any?

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val type = p1 as FieldType
                // p1 must be a FieldType and p2 a non-null String; a null p2 throws here.
                val text = p2 as String
                (owner as CoroutineScope).launch {
                    // Validation runs in a coroutine on owner. The mapping is current to email
                    // validity, previous to email error, chartItems and state to password validity
                    // and error, and context to whole-form validity.
                    FieldValidationLambda(
                        type = type,
                        currentText = text,
                        isEmailValid = current as MutableState<Boolean>,
                        emailError = previous as MutableState<String?>,
                        isPasswordValid = chartItems as MutableState<Boolean>,
                        passwordError = state as MutableState<String?>,
                        isFormValid = context as MutableState<Boolean>,
                    )
                }
            }

            1 -> {
                // p1 is ignored; only the event in p2 matters, and events other than ON_CREATE and
                // ON_RESUME do nothing.
                val event = p2 as Lifecycle.Event

                when (event) {

                    Lifecycle.Event.ON_CREATE -> {
                        val activity = owner as Context

                        val fineLocation = ContextCompat.checkSelfPermission(
                            activity,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        )

                        val coarseLocation = ContextCompat.checkSelfPermission(
                            activity,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        )

                        // The fine permission is requested only when neither fine nor coarse is
                        // granted; if either is already held, no prompt is shown on create.
                        if (fineLocation != PackageManager.PERMISSION_GRANTED &&
                            coarseLocation != PackageManager.PERMISSION_GRANTED) {
                            val launcher = state as ActivityResultLauncher<String>
                            launcher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                        }
                    }

                    Lifecycle.Event.ON_RESUME -> {
                        val activity = owner as Context

                        val fineLocation = ContextCompat.checkSelfPermission(
                            activity,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        )

                        val coarseLocation = ContextCompat.checkSelfPermission(
                            activity,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        )
                        
                        // On resume nothing happens unless at least one location permission is
                        // granted, so a denial leaves the dialog flags as they were.
                        if (fineLocation == PackageManager.PERMISSION_GRANTED ||
                            coarseLocation == PackageManager.PERMISSION_GRANTED) {

                            val vm = context as WeatherViewModel

                            val locationRepositoryLocal = vm.locationRepository

                            // Whether permission was held before; it is read here but never
                            // written by this class.
                            val hadPermissionState = current as MutableState<Boolean>
                            val hadPermission = hadPermissionState.value

                            val showAlertState = previous as MutableState<Boolean>
                            val showFineLocationConfirmState = chartItems as MutableState<Boolean>

                            // Location is refreshed on both paths. With coarse granted, fine
                            // denied and hadPermission false, both showAlert and
                            // showFineLocationConfirm become true; with hadPermission true, only
                            // the confirm flag is set.
                            if (coarseLocation == PackageManager.PERMISSION_GRANTED &&
                                fineLocation == PackageManager.PERMISSION_DENIED) {
                                // Only coarse location is granted
                                locationRepositoryLocal.refreshLocation()

                                if (!hadPermission) {
                                    showAlertState.value = true
                                }

                                showFineLocationConfirmState.value = true
                            } else {
                                // Clear the modals state
                                locationRepositoryLocal.refreshLocation()
                                // Reached only when fine is granted, since at least one permission
                                // is known to be granted here; both dialog flags are cleared.
                                showAlertState.value = false
                                showFineLocationConfirmState.value = false
                            }
                        }
                    }
                    else -> {}
                }

                Unit
            }

            2 -> {
                // p1 and p2 are ignored for kind 2; every input comes from the fields set by the
                // third constructor, with state cast to the apply callback and context to the
                // Modifier.
                val paramType = owner as ParamType
                val value = current as Float?
                val pressureUnit = previous as PressureUnit
                val unitFormatter = chartItems as UnitFormatter
                val onApply = state as (Float, PressureUnit) -> Unit
                val modifier = context as Modifier
                sensorCalibrationContent(
                    paramType = paramType,
                    value = value,
                    pressureUnit = pressureUnit,
                    unitFormatter = unitFormatter,
                    onApply = onApply,
                    modifier = modifier,
                )
            }

            else -> {
                // Fallback for any kind other than 0, 1 or 2. owner is the alert data, and
                // current, previous, chartItems and state are the save, delete, add-drop and
                // add-increase callbacks; p1 and p2 are unused.
                val alertData = owner as HigherLowerNotificationsUI
                val onSaveAlert = current as (HigherLowerNotificationsUI) -> Unit
                val onDeleteAlert = previous as () -> Unit
                val onAddDropAlert = chartItems as () -> Unit
                val onAddIncreaseAlert = state as () -> Unit
                val modifier = context as Modifier
                HigherLowerAlertSettings(
                    alertData, onSaveAlert, onDeleteAlert,
                    onAddDropAlert, onAddIncreaseAlert, modifier
                )
            }
        }
        // invoke returns Unit for every kind.
        return Unit
    }

    /**
     * Kind 0 constructor: stores the scope and the five validation states for the form-validation
     * branch.
     */
    constructor(
        owner: CoroutineScope,
        current: MutableState<Boolean>,
        previous: MutableState<String?>,
        chartItems: MutableState<Boolean>,
        state: MutableState<String?>,
        context: MutableState<Boolean>,
    ) {
        kind = 0
        this.owner = owner
        this.current = current
        this.previous = previous
        this.chartItems = chartItems
        this.state = state
        this.context = context
    }

    /**
     * Kind 1 constructor: state holds the permission launcher and context holds the view model,
     * matching the casts in the lifecycle branch.
     */
    constructor(
        owner: Context,
        state: ActivityResultLauncher<String>,
        context: WeatherViewModel,
        current: MutableState<Boolean>,
        previous: MutableState<Boolean>,
        chartItems: MutableState<Boolean>,
    ) {
        kind = 1
        this.owner = owner
        this.state = state
        this.context = context
        this.current = current
        this.previous = previous
        this.chartItems = chartItems
    }

    /**
     * kind is stored as given. The field types suit kind 2 and values other than 0 and 1. The kind
     * 0 and 1 branches expect the other constructors' types.
     */
    constructor(
        owner: Any?,
        current: Any?,
        previous: Any?,
        chartItems: Any?,
        state: Function<*>,
        context: Modifier,
        changed: Int,
        kind: Int,
    ) {
        this.kind = kind
        this.owner = owner
        this.current = current
        this.previous = previous
        this.chartItems = chartItems
        // state accepts any Function, so kind 2 can store the two-argument apply callback and the
        // fallback can store the zero-argument add-increase callback.
        this.state = state
        this.context = context
    }
}
