// The app's R8-merged holder a2_2: the Room entity <-> model mappers of barometric data; its library members hand on (clip, clipToBounds, BorderStroke, coerceIn).
package com.google.android.gms.internal.measurement

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.model.BarometricData
import app.model.MeasurementSource
import com.quanoria.android.barometer.roomstorage.model.RoomBarometricData
import java.util.Date

object a2_2 {
    /** A stored row as a measurement; rows keep no cloudiness or conditions. */
    @JvmStatic
    fun C(entity: RoomBarometricData): BarometricData = BarometricData(
        entity.id,
        Date(entity.time),
        entity.value,
        entity.address,
        entity.latitude,
        entity.longitude,
        entity.elevation,
        entity.temperature,
        entity.serverIds,
        entity.synced == 1,
        null,
        null,
        entity.wellBeing?.let { id -> MeasurementSource.entries.find { it.id == id } },
        entity.notes,
    )

    /** Stored rows as measurements. */
    @JvmStatic
    fun D(entities: Any?): List<BarometricData> = (entities as List<*>).map { C(it as RoomBarometricData) }

    /** A measurement as a row of the given user. */
    @JvmStatic
    fun E(item: BarometricData, userId: Long?): RoomBarometricData = RoomBarometricData(
        item.id,
        item.date.time,
        item.value,
        item.address,
        item.latitude,
        item.longitude,
        item.elevation,
        item.temperature,
        item.serverIds,
        if (item.isSynced) 1 else 0,
        userId?.toInt(),
        item.wellBeing?.id,
        item.notes,
    )

    /** Measurements as rows of the given user. */
    @JvmStatic
    fun F(items: List<BarometricData>, userId: Long?): List<RoomBarometricData> = items.map { E(it, userId) }

    /** Modifier.clip(shape). */
    @JvmStatic
    fun i(modifier: Modifier?, shape: Shape): Modifier = modifier!!.clip(shape)

    /** Modifier.clipToBounds(). */
    @JvmStatic
    fun j(modifier: Modifier): Modifier = modifier.clipToBounds()

    /** BorderStroke(width.dp, color). */
    @JvmStatic
    fun a(color: Long, width: Int): BorderStroke = BorderStroke(width.dp, Color(color.toULong()))

    /** Int.coerceIn. */
    @JvmStatic
    fun h(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)
}
