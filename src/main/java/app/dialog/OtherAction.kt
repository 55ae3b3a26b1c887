/*
 * Singleton action reported when the dialog closes without any click; it writes one int to a
 * parcel.
 */
package app.dialog

import android.os.Parcel

object OtherAction : DialogAction {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun describeContents() = 0

    override fun equals(other: Any?) = this === other || other is OtherAction

    override fun hashCode() = 1519299848

    override fun toString() = "Other"

    @JvmField val CREATOR = com.google.android.material.datepicker.a_2(18)
}
