/*
 * Carries one barometric reading, with its place, optional weather fields, sync state and user
 * notes, between Android components as a Parcelable, and is also Serializable. writeToParcel
 * flattens the fields in a fixed order, and CREATOR reads them back in that same order, so any
 * change on one side must be mirrored on the other. Nullable numbers travel as an int flag, 0 for
 * null or 1 followed by the value. Nullable strings go through writeString directly.
 */
package com.tallelix.coreui.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class BarometricDataParcelable(
    val id: Long,
    var date: Long,
    var value: Float,
    val address: String?,
    val latitude: Double,
    val longitude: Double,
    val elevation: Float?,
    val temperature: Float?,
    val serverIds: String?,
    val isSynced: Boolean,
    var wellBeing: Int?,
    var notes: String?
) : Parcelable, Serializable {
    override fun describeContents(): Int {
        // 0 means the flattened data holds no file descriptors.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeLong(id)
            writeLong(date)
            writeFloat(value)
            writeString(address)
            writeDouble(latitude)
            writeDouble(longitude)
            // Write elevation
            val elevationNotNull = this@BarometricDataParcelable.elevation
            // Example: a null elevation writes just 0, while 12.5 writes 1 then 12.5, and the
            // reader uses that flag to decide whether to read a float.
            if (elevationNotNull == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeFloat(elevationNotNull)
            }
            // Write temperature
            val temperatureNotNull = this@BarometricDataParcelable.temperature
            if (temperatureNotNull == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeFloat(temperatureNotNull)
            }
            writeString(serverIds)
            // Booleans go as 1 or 0, and the reader treats any nonzero int as true.
            writeInt(if (isSynced) 1 else 0)
            val wellBeingNotNull = this@BarometricDataParcelable.wellBeing
            if (wellBeingNotNull == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(wellBeingNotNull)
            }
            writeString(notes)
        }
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<BarometricDataParcelable> =
            object : Parcelable.Creator<BarometricDataParcelable> {
                override fun createFromParcel(parcel: android.os.Parcel): BarometricDataParcelable {
                    var notNullTest = 0
                    // Kotlin evaluates these named arguments in the order written, which matches
                    // the write order above and keeps each flag read before its value.
                    return BarometricDataParcelable(
                        id = parcel.readLong(),
                        date = parcel.readLong(),
                        value = parcel.readFloat(),
                        address = parcel.readString(),
                        latitude = parcel.readDouble(),
                        longitude = parcel.readDouble(),
                        elevation = if (parcel.readInt() == notNullTest) null else parcel.readFloat(),
                        temperature = if (parcel.readInt() == notNullTest) null else parcel.readFloat(),
                        serverIds = parcel.readString(),
                        isSynced = parcel.readInt() != notNullTest,
                        wellBeing = if (parcel.readInt() == notNullTest) null else parcel.readInt(),
                        notes = parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<BarometricDataParcelable?> {
                    return arrayOfNulls(size)
                }

            }
    }
}
