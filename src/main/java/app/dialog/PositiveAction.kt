/*
 * Singleton action for the positive button: it writes one int to a parcel and equals any instance
 * of its type.
 */
package app.dialog

import android.os.Parcel

object PositiveAction : DialogAction {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun describeContents() = 0

    override fun equals(other: Any?) = this === other || other is PositiveAction

    override fun hashCode() = -1279522559

    override fun toString() = "Positive"

    @JvmField val CREATOR = com.google.android.material.datepicker.a_2(19)
}
