package app.flow

import android.location.Location
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isUnspecified
import androidx.compose.ui.unit.Constraints
import app.auth.register.RequestData
import app.geo.SourceLocation
import app.location.FloatWrapper
import app.location.FloatWrapper2
import app.location.ForecastItem
import app.location.SensorSampleWrapper
import app.model.ParamType
import app.model.SensorSample
import app.records.RequestRecord
import app.resources.cache.Result
import app.settings3.AppSettings
import app.ui.CollectorContinuation
import app.ui.Continuation2
import coil.size.Dimension
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.roundToInt
import coil.size.Size as CoilSize

// Maps each upstream value according to [kind] before forwarding it downstream.
internal class MappingCollector<T>(
    private val downstream: FlowCollector<T>,
    private val kind: Int,
) : FlowCollector<Any?> {

    /**
     * Dispatches each upstream value on the fixed kind. Each branch casts the value to the type it
     * expects, so a value of another type throws ClassCastException and ends the collection.
     * Downstream emission happens inside this suspend call, so the collector waits for downstream
     * before the next value.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val size = value as Size
                // Unspecified sizes load the original image; sizes under half a pixel emit nothing.
                val mapped = if (size.isUnspecified) {
                    CoilSize.ORIGINAL
                } else if (size.width >= 0.5 && size.height >= 0.5) {
                    // A finite side is rounded to whole pixels, so 120.4 x 80.6 becomes
                    // Pixels(120) x Pixels(81). An infinite side becomes Dimension.Undefined.
                    CoilSize(
                        if (size.width.isFinite()) Dimension.Pixels(size.width.roundToInt()) else Dimension.Undefined,
                        if (size.height.isFinite()) Dimension.Pixels(size.height.roundToInt()) else Dimension.Undefined,
                    )
                } else null
                if (mapped != null) downstream.emit(mapped as T)
            }

            // Zero constraints emit nothing. Otherwise each bounded axis uses its maximum, so
            // maxWidth 300 with unbounded height gives Pixels(300) x Undefined.
            1 -> {
                val constraints = value as Constraints
                val mapped = if (!constraints.isZero) {
                    CoilSize(
                        if (constraints.hasBoundedWidth) Dimension.Pixels(constraints.maxWidth) else Dimension.Undefined,
                        if (constraints.hasBoundedHeight) Dimension.Pixels(constraints.maxHeight) else Dimension.Undefined,
                    )
                } else null
                if (mapped != null) downstream.emit(mapped as T)
            }

            // Turns a cache result into a continuation marker. Success copies four RequestRecord
            // fields into RequestData wrapped in Continuation2. Empty and Error map to fixed
            // CollectorContinuation values.
            2 -> downstream.emit(
                when (val result = value as Result<*>) {
                    is Result.Success -> {
                        // The success payload must be a RequestRecord, or the cast throws.
                        val resultData = result.data as RequestRecord
                        Continuation2(
                            RequestData(
                                resultData.id,
                                resultData.name,
                                resultData.description,
                                resultData.extra,
                            )
                        )
                    }
                    Result.Empty -> CollectorContinuation.Nothing
                    is Result.Error -> CollectorContinuation.Error
                } as T
            )

            // True only for a non-null, non-empty string; null and "" both give false.
            3 -> downstream.emit((value as String?).isNullOrEmpty().not() as T)
            // A failed Result is wrapped as null rather than dropped, so every input still
            // produces one output.
            4 -> downstream.emit(SensorSampleWrapper((value as kotlin.Result<*>).getOrNull() as SensorSample?) as T)
            // Kinds 5, 6 and 7 all convert any Number to Float, so Int 3 becomes 3.0f. Kind 7
            // wraps it in FloatWrapper2 instead.
            5 -> downstream.emit(FloatWrapper((value as Number).toFloat()) as T)
            6 -> downstream.emit(FloatWrapper((value as Number).toFloat()) as T)
            7 -> downstream.emit(FloatWrapper2((value as Number).toFloat()) as T)
            // Kinds 8, 10, 11, 12, 14 and 16 drop nulls and pass other values through unchanged.
            8 -> if (value != null) downstream.emit(value as T)
            // A ForecastItem passes only when both first and second are non-null.
            9 -> if ((value as ForecastItem).first != null && value.second != null) {
                downstream.emit(value as T)
            }
            10 -> if (value != null) downstream.emit(value as T)
            11 -> if (value != null) downstream.emit(value as T)
            12 -> if (value != null) downstream.emit(value as T)
            // The converted location is emitted as a nullable value, so a null result is forwarded
            // rather than filtered.
            13 -> downstream.emit(SourceLocation.fromLocation(value as Location) as T?)
            14 -> if (value != null) downstream.emit(value as T)
            15 -> {
                // Zero or negative numbers become null, so 0 or -2 emit null and 1.5 emits 1.5f.
                val f = (value as Number).toFloat()
                downstream.emit((if (f <= 0f) null else f) as T?)
            }
            16 -> if (value != null) downstream.emit(value as T)
            17 -> {
                // The value is printed, then forwarded unchanged; kind 18 does the same.
                println("============ STORAGE_REPO launched wee $value")
                downstream.emit(value as T)
            }
            18 -> {
                println("======== week modeeeee months $value")
                downstream.emit(value as T)
            }
            // Kinds 19 to 28 and the fallback each project a single field of AppSettings.
            19 -> downstream.emit((value as AppSettings).areHigherLowerNotificationsOn as T)
            // An empty access token is emitted as null, so downstream never receives an empty
            // string.
            20 -> downstream.emit((value as AppSettings).accessToken.ifEmpty { null } as T?)
            21 -> downstream.emit((
                ParamType.values().getOrNull((value as AppSettings).altimeterType) ?: ParamType.AVERAGE
            ) as T)
            22 -> downstream.emit((value as AppSettings).areLevelNotificationsOn as T)
            23 -> downstream.emit((value as AppSettings).isAdditionalOptionOn as T)
            24 -> downstream.emit((value as AppSettings).autosaveInterval as T)
            // A user id of -1 is emitted as null; any other id passes through.
            25 -> downstream.emit(
                (if ((value as AppSettings).currentUserId == -1L) null else value.currentUserId) as T?
            )
            26 -> downstream.emit((value as AppSettings).showIntro as T)
            // Inverted, so downstream receives true when dontShowMapInfo is false.
            27 -> downstream.emit((value as AppSettings).dontShowMapInfo.not() as T)
            28 -> downstream.emit((value as AppSettings).accessToken.ifEmpty { null } as T?)
            else -> downstream.emit((value as AppSettings).autosaveInterval as T)
        }
    }
}
