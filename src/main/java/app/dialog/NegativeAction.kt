/*
 * Singleton action for the negative button: it writes one int to a parcel and equals any instance
 * of its type.
 */
package app.dialog

import android.os.Parcel

object NegativeAction : DialogAction {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun describeContents() = 0

    override fun equals(other: Any?) = this === other || other is NegativeAction

    override fun hashCode() = -1106216131

    override fun toString() = "Negative"

    @JvmField val CREATOR = com.google.android.material.datepicker.a_2(16)
}
