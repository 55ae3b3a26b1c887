/*
 * Dialog action for a tapped list item; its position is the only value written to a parcel.
 */
package app.dialog

import android.os.Parcel

data class ItemSelected(val itemPosition: Int) : DialogAction {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(itemPosition)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField val CREATOR = com.google.android.material.datepicker.a_2(15)
    }
}
