/*
 * Writes a CSV export through a writer supplied by the caller. It writes one header row of seven
 * column names first, then every row of `$rows` in list order.
 */
package com.quanoria.android.barometer.history.utils

import com.github.doyaaaaaken.kotlincsv.client.ICsvFileWriter
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class CsvExportExportLambda(
    private val `$rows`: List<List<Any?>>,
) : Lambda<Unit>(1), Function1<ICsvFileWriter, Unit> {
    override operator fun invoke(exportLambda: ICsvFileWriter) {
        exportLambda.run {
            writeRows(listOf(listOf("Time", "Latitude", "Longitude", "Pressure MSL", "Pressure ground", "Elevation", "Temperature")))
            // Rows are written exactly as given, after the header, so the header stays the top
            // line.
            writeRows(`$rows`)
        }
    }
}
