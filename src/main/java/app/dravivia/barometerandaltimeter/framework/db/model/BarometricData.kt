package app.dravivia.barometerandaltimeter.framework.db.model

import androidx.annotation.Keep

/**
 * BarometricData --- class which shows pressure data format,
 * such object will be stored in the database.
 *
 * @property id - pressure data order's number in the database.
 * @property time - time of data recording.
 * @property value - pressure data value.
 * @property address - address of the place of data recording.
 * @property latitude - latitude of recording's place.
 * @property longitude - longitude of recording's place.
 * @property elevation - altitude of place of data recording.
 * @property temperature - temperature near to place of the data recording.
 * @property serverIds - server ids of this record.
 * @property synced - is this data synced with the server?
 * @property userId - id of the user to whom the pressure data belongs.
 */
@Keep
data class BarometricData(
    val id: Long = 0,
    val time: Long,
    val value: Float,
    val address: String?,
    val latitude: Double,
    val longitude: Double,
    val elevation: Float?,
    val temperature: Float?,
    val serverIds: String?,
    val synced: Int,
    val userId: Int?,
)
