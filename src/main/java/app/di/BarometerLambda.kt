/*
 * Carries one Function1 callback whose behaviour is chosen by mode, with the four untyped fields
 * cast to whatever that mode needs. Mode 0 handles a location-permission result, mode 1 checks
 * typed pressure input, and any other mode adds list items to a LazyListScope. Every branch casts
 * without checking, so the objects passed in must match the mode or a ClassCastException is
 * thrown.
 */
package app.di

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.widget.Toast
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.content.ContextCompat
import app.altimeter.ui.UnitFormatter
import app.lists.ItemKeyProvider
import app.callbacks.LazyNavItem
import app.units.PressureUnit
import com.telvilor.coreui.R

class BarometerLambda(
    private val source: Any?,
    private val scope: Any?,
    private val state: Any?,
    private val handler: Any?,
    private val mode: Int,
) : Function1<Any?, Any?> {

    /**
     * Fixes mode to 1 and puts the unit, context, formatter and state into the slots that branch
     * casts them from.
     */
    constructor(
        source: PressureUnit,
        scope: Context,
        handler: UnitFormatter,
        state: MutableState<Float>,
    ) : this(source, scope, state, handler, 1)

    override fun invoke(value: Any?): Any? {
        when (mode) {
            0 -> {
                val it = value as Boolean
                println("======== hmm? wtf ${it} ${(state as State<Boolean>).value}")
                val viewModel = source as ZWeatherViewModel
                val context = scope as Context
                val locationRepository = viewModel.locationRepository

                // True refreshes the location at once; false goes on to the settings and
                // coarse-permission checks.
                if (it) {
                    locationRepository.refreshLocation()
                } else {
                    // When the result is false and state is true, the system app-details screen
                    // for this package is opened.
                    if ((state as State<Boolean>).value) {
                        val intent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                            data = Uri.fromParts("package", context.packageName, null)
                        }
                        context.startActivity(intent)
                    }

                    // Coarse access alone is enough to refresh, so a false result still refreshes
                    // if coarse location was granted.
                    if (ContextCompat.checkSelfPermission(
                            context,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        locationRepository.refreshLocation()
                    }
                }

                // Runs for both results; handler is set to false only once fine location is
                // granted, and otherwise keeps its value.
                if (ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    (handler as MutableState<Boolean>) .value = false
                }
            }

            1 -> {
                val it = value as String
                // Text such as "12a" gives null, and the branch then does nothing, leaving state
                // unchanged.
                val floatVal = it.toFloatOrNull()
                if (floatVal != null) {
                    val fVal = floatVal
                    val selectedPressureUnit = source as PressureUnit
                    val currentValue = convertPressure(fVal, selectedPressureUnit).toDouble()
                    // The bounds apply to the converted value: a result of 1013.0 is stored, while
                    // 900.0 shows a toast instead.
                    if (currentValue in 950.0..1050.0) {
                        (state as MutableState<Float>).value = convertPressure(fVal, selectedPressureUnit)
                    } else {
                        val context = scope as Context
                        val unitFormatter = handler as UnitFormatter
                        // The message shows the allowed range, with 950 and 1050 formatted in the
                        // selected unit.
                        Toast.makeText(
                            context,
                            "${context.getString(R.string.value_out_of_bounds)} (${
                                unitFormatter.formatPressureValue(950f, selectedPressureUnit)
                            } - ${
                                unitFormatter.formatPressureValue(1050f, selectedPressureUnit)
                            })",
                            Toast.LENGTH_LONG,
                        ).show()
                    }
                }
            }

            else -> {
                val it = value as LazyListScope
                val localItems = source as ArrayList<*>
                it.items(
                    count = localItems.size,
                    key = ItemKeyProvider(localItems),
                    itemContent = LazyNavItem(
                        localItems,
                        scope,
                        state,
                        handler,
                    ),
                )
            }
        }
        // Every mode returns Unit.
        return Unit
    }
}
