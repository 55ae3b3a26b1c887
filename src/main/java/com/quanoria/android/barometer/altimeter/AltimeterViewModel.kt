/*
 * Builds the altimeter screen state from barometer readings and stored preferences. Two collectors
 * started in init remember the latest average and barometer readings and pass on only the one that
 * matches the selected source into sourceReadings. uiState combines that reading with the selected
 * source, sensor accuracy, unit settings and the manual calibration value into one
 * AltimeterUiState. setSource stores the new source and calibration, then re-emits the cached
 * reading for that source, so the screen can update before the next sensor value arrives. setUnit
 * only writes the measurement unit to the preferences data store that uiState also reads.
 */
package com.quanoria.android.barometer.altimeter

import android.content.Context
import androidx.lifecycle.ViewModel
import app.AppRepository
import com.facebook.appevents.i_2
import com.quanoria.android.apps.barometer.coredatastore.CoreDataStore
import com.quanoria.android.apps.corebarometersensor.BarometerSensor
import com.quanoria.android.apps.coredatabarometer.BarometerRepositoryImpl
import com.quanoria.android.apps.tracker.coremodel.AltimeterSource
import com.quanoria.android.apps.tracker.coremodel.base.MeasurementUnit
import com.quanoria.android.apps.tracker.coremodel.base.PressureUnit
import com.quanoria.android.apps.webcam.coremodel.AltitudeType
import com.quanoria.android.barometer.databarometer.BarometerRepository
import com.google.android.gms.internal.measurement.u4_2
import com.tallelix.coreui.gauge.GaugeType
import display.Alerter
import display.ValueFormatter
import gauge.GaugeState
import kotlinx.coroutines.flow.combine
import mappers.FlowMapper
import reading.BarometerReading
import scopes.ViewModelScopes
import sensor.SensorState
import settings.BarometerLevel
import state.AltimeterUiState
import storage.StorageRepository
import streams.SharingPolicies
import streams.StateStream
import tasks.Launcher

class AltimeterViewModel(
    storageRepository: StorageRepository,
    private val appRepository: AppRepository,
    private val display: ValueFormatter,
    alerter: Alerter,
    private val preferences: BarometerLevel,
    private val context: Context
) : ViewModel() {

    /**
     * Last values seen from each repository stream. They are kept even while the other source is
     * selected, so setSource can emit one at once; each is null until its first reading arrives.
     */
    private var latestAverageReading: BarometerReading? = null
    private var latestBarometerReading: BarometerReading? = null

    /**
     * Carries the reading for the selected source; uiState reads it as element 0, and a null there
     * yields the empty state.
     */
    private val sourceReadings = i_2.a(null)

    /**
     * AVERAGE is the value until the stored preference is read.
     */
    val selectedSource: StateStream<AltimeterSource> =
        u4_2.v0(
            FlowMapper((preferences as CoreDataStore).dataStore.data, 2),
            ViewModelScopes.scopeOf(this),
            SharingPolicies.whileSubscribed(5000),
            AltimeterSource.AVERAGE
        )

    init {
        Launcher.launch(ViewModelScopes.scopeOf(this)) {
            // Every average reading refreshes the cache, but it reaches sourceReadings only while
            // AVERAGE is selected, so the two sources are never mixed in the stream.
            u4_2.u((appRepository as BarometerRepository).averageReadings) {
                latestAverageReading = it
                if (selectedSource.value == AltimeterSource.AVERAGE) sourceReadings.emit(it)
            }
        }

        Launcher.launch(ViewModelScopes.scopeOf(this)) {
            // Same pattern for the barometer stream, gated on BAROMETER.
            u4_2.u((appRepository as BarometerRepository).barometerReadings) {
                latestBarometerReading = it
                if (selectedSource.value == AltimeterSource.BAROMETER) sourceReadings.emit(it)
            }
        }
    }

    /**
     * Rebuilt whenever any of the six combined flows emits; the values arrive as an array in
     * argument order, which the indexes below depend on.
     */
    val uiState: StateStream<AltimeterUiState> = u4_2.v0(
        combine(
            sourceReadings,
            selectedSource,
            (appRepository as BarometerRepository).accuracyState,
            FlowMapper((preferences as CoreDataStore).dataStore.data, 23),
            (preferences as CoreDataStore).pressureUnitFlow(),
            FlowMapper(((appRepository as BarometerRepository).preferences as CoreDataStore).dataStore.data, 22)
        ) { values ->
            val baseValues = values
            val reading = baseValues[0] as? BarometerReading
            val source = baseValues[1] as AltimeterSource
            val accuracy = baseValues[2] as? SensorState
            val unit = baseValues[3] as MeasurementUnit
            val pressureUnit = baseValues[4] as PressureUnit
            // The nullable casts here and for reading and accuracy give null instead of throwing
            // when the element has another type.
            val manualCalibration = baseValues[5] as? Float
            println("========= manual calibration $manualCalibration")

            if (reading == null) {
                return@combine AltimeterUiState.empty(source)
            }

            val pressureAccuracy = accuracy?.accuracy?.label()
            val isSensorAvailable =
                (((appRepository as BarometerRepository).repository as BarometerRepositoryImpl).sensor as BarometerSensor).isAvailable as Boolean
            // True when the reading's altitudeType agrees with the chosen source, e.g. an AVERAGE
            // reading while AVERAGE is selected; a reading left over from the other source makes
            // it false.
            val altitudeMismatch =
                reading.altitudeType == AltitudeType.AVERAGE && source == AltimeterSource.AVERAGE ||
                        reading.altitudeType == AltitudeType.BAROMETER && source == AltimeterSource.BAROMETER
            val isMetric = unit == MeasurementUnit.METRIC

            // Altitude text is produced only when the reading needs no calibration, is available
            // and ready, and agrees with the source; otherwise altitudeText stays null.
            val hasAltitudeData =
                !reading.needsCalibration && reading.isAvailable && reading.isReady && altitudeMismatch
            val altitudeText =
                if (hasAltitudeData) display.formatAltitude(context, reading.altitude, unit) else null

            // Calibration is requested when the reading asks for it or when it belongs to the
            // other source.
            val shouldCalibrate = reading.needsCalibration || !altitudeMismatch

            // Source switching depends only on availability and readiness, not on calibration.
            val hasBothSources = reading.isAvailable && reading.isReady

            // The gauge spans 0 to 10000 and shows 0 without altitude data; a non-metric 1000 m
            // reading becomes 3280.84.
            AltimeterUiState(
                altitude = altitudeText,
                shouldCalibrate = shouldCalibrate,
                isSourceChangeable = hasBothSources,
                source = source,
                pressureAccuracy = pressureAccuracy,
                pressureUnit = pressureUnit,
                unit = unit,
                isSensorAvailable = isSensorAvailable,
                manualCalibration = manualCalibration,
                gauge = GaugeState(
                    GaugeType.ALTIMETER, 0f, 10000f, false,
                    // gauge shows feet for non-metric units
                    if (hasAltitudeData) (if (isMetric) reading.altitude else reading.altitude * 3.28084f) else 0f
                )
            )
        },
        ViewModelScopes.scopeOf(this),
        SharingPolicies.whileSubscribed(5000),
        AltimeterUiState.empty(AltimeterSource.AVERAGE)
    )

    /**
     * Writes the source and the manual calibration first, then emits the cached reading for the
     * new source; if none has arrived yet, nothing is emitted here.
     */
    fun setSource(source: AltimeterSource, manualCalibration: Float? = null) {
        Launcher.launch(ViewModelScopes.scopeOf(this)) {
            (preferences as CoreDataStore).setAltimeterSource(source)

            (appRepository as BarometerRepository).setManualCalibration(manualCalibration)

            if (source == AltimeterSource.AVERAGE) latestAverageReading?.also {
                sourceReadings.emit(
                    it
                )
            }

            if (source == AltimeterSource.BAROMETER) latestBarometerReading?.also {
                sourceReadings.emit(
                    it
                )
            }
        }
    }

    /**
     * The new unit reaches uiState only through the data store flow, not by a direct emit.
     */
    fun setUnit(unit: MeasurementUnit) {
        Launcher.launch(ViewModelScopes.scopeOf(this)) {
            (preferences as CoreDataStore).setMeasurementUnit(unit)
        }
    }
}
