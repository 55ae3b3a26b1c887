/*
 * Singleton action for the neutral button: it writes one int to a parcel and equals any instance
 * of its type.
 */
package app.dialog

import android.os.Parcel

object NeutralAction : DialogAction {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun describeContents() = 0

    override fun equals(other: Any?) = this === other || other is NeutralAction

    override fun hashCode() = -1546211905

    override fun toString() = "Neutral"

    @JvmField val CREATOR = com.google.android.material.datepicker.a_2(17)
}
