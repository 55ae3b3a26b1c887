/*
 * Exports each stored barometric reading that has both temperature and elevation as a CSV row,
 * then shares the file. Values are formatted in the user's preferred units, and ground pressure is
 * derived from the stored sea-level pressure. The file is written on the IO dispatcher, and its
 * FileProvider URI is then sent in an ACTION_SEND intent through locations.
 */
package app.deleterange

import android.content.Intent
import android.util.Log
import androidx.core.content.FileProvider
import app.error.TokenResult
import app.model.BarometricData
import app.model.MeasurementSource as Mood
import app.format.formatTemperature
import com.github.doyaaaaaken.kotlincsv.dsl.csvWriter
import com.telvilor.coreui.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.text.DateFormat
import java.util.Date
import kotlin.math.pow

internal suspend fun DashboardViewModel.buildExportRows() {
    val model = formatter
    val ctx = context
    // Anything other than a TokenResult, or a null value, ends the export with no file written.
    val data = ((storageRepository.getBarometricData() as? TokenResult<*>)?.value as List<BarometricData>?) ?: return
    // An empty list also stops here, so a file holding only the header is never shared.
    if (data.isEmpty()) return
    val rows = mutableListOf<List<String>>()
    // mapNotNullTo keeps only non-null results, so readings missing temperature or elevation are
    // dropped from the rows.
    data.mapNotNullTo(rows) { baro ->
        val pressureUnit = preferences.getPressureUnit()
        val altitudeUnit = preferences.getMeasurementUnit()
        val temperatureUnit = preferences.getTemperatureUnit()
        val temp = baro.temperature
        val altitudeMeters = baro.elevation
        if (temp != null && altitudeMeters != null) {
            val temperatureK = temp.toDouble() + 273.15
            // Example: a stored 1013.25 at 500 m and 15 °C (288.15 K) gives 1 − 3.25/291.4 ≈
            // 0.98885, raised to 5.257 ≈ 0.9427, about 955.2 on the ground. At 0 m the two values
            // are equal.
            val basePressure = baro.value.toDouble()
            // Reduces the stored sea-level pressure to the pressure at the measured elevation
            val groundPressure = (basePressure * (
                    1.0 - 0.0065 * altitudeMeters /
                    (temperatureK + 0.0065 * altitudeMeters)).pow(5.257)
                    ).toFloat()
            // The column order here must match the header row written with the file.
            listOf(
                DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT)
                    .format(Date(baro.date.time)),
                baro.latitude.toString(),
                baro.longitude.toString(),
                model.formatPressure(ctx, pressureUnit, baro.value),
                model.formatPressure(ctx, pressureUnit, groundPressure),
                model.formatAltitude(ctx, altitudeMeters, altitudeUnit),
                model.formatTemperature(ctx, temp, temperatureUnit, 24)
                    .replace(" ", "")
                    .replace("°", ""),
                when (baro.wellBeing) {
                    // A null mood is written as "-", the same placeholder used for missing notes.
                    Mood.BAD -> ctx.getString(R.string.mood_1)
                    Mood.MEH -> ctx.getString(R.string.mood_2)
                    Mood.NEUTRAL -> ctx.getString(R.string.mood_3)
                    Mood.GOOD -> ctx.getString(R.string.mood_4)
                    Mood.GREAT -> ctx.getString(R.string.mood_5)
                    null -> "-"
                },
                baro.notes ?: "-",
            )
        } else null
    }
    // Disk work runs in a nested IO context, so only the sharing runs on Main.
    withContext(Dispatchers.Main) {
        val exportFile = withContext(Dispatchers.IO) {
            // The fixed name in cacheDir means each export replaces the previous one and starts
            // from an empty file.
            File(ctx.cacheDir, "barometer_csv_export.csv").also {
                if (it.exists()) {
                    it.delete()
                }
                it.createNewFile()
            }.also { file ->
                csvWriter().open(file.path) {
                    writeRows(
                        listOf(
                            listOf(
                                "Time", "Latitude", "Longitude", "Pressure MSL", "Pressure ground", "Elevation",
                                "Temperature", "Mood", "Notes",
                            )
                        )
                    )
                    writeRows(rows)
                }
            }
        }
        try {
            val context = locations.context
            // getUriForFile throws if no provider with this authority covers the file, and the
            // catch then only logs it.
            val uri = FileProvider.getUriForFile(
                context,
                context.packageName + ".fileprovider",
                exportFile,
            )
            val intent = Intent(Intent.ACTION_SEND).apply {
                // The read grant lets the receiving app open the content URI.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra(Intent.EXTRA_STREAM, uri)
                type = "text/*"
            }
            locations.intentTask(intent)
        } catch (e: Exception) {
            // The file could not be shared
            Log.w("DashboardViewModel", "Could not share CSV export", e)
        }
    }
}
