package app.dialog

import android.os.Parcel
import android.os.Parcelable

/**
 * Class to describe how Dialog is supposed to be looked like
 *
 * If positive, negative, or neutral title is set, a button will be displayed respectively.
 *
 * If [viewId] is set, a custom view will be inflated and displayed.
 *
 * If [items] is set, it will be painted as a list view.
 */
data class DialogData(
    val cancelable: Boolean = true,
    val title: String? = null,
    val message: String? = null,
    val positiveButton: String? = null,
    val negativeButton: String? = null,
    val neutralButton: String? = null,
    val items: ArrayList<String>? = null,
    val viewId: Int? = null,
    val shouldLogScreenView: Boolean = true
) : Parcelable {

    /**
     * The write order here is the parcel layout, so reading must use exactly the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Booleans are written as ints: 1 for true, 0 for false.
        dest.writeInt(if (cancelable) 1 else 0)
        dest.writeString(title)
        dest.writeString(message)
        dest.writeString(positiveButton)
        dest.writeString(negativeButton)
        dest.writeString(neutralButton)
        // A null list is written differently from an empty list, so the two stay distinct.
        dest.writeStringList(items)
        // a null view id is written as a single 0, otherwise as 1 followed by the id
        if (viewId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(viewId)
        }
        dest.writeInt(if (shouldLogScreenView) 1 else 0)
    }

    override fun describeContents() = 0

    /**
     * Every field is listed, in the same order as the constructor.
     */
    override fun toString() = "DialogData(cancelable=$cancelable, title=$title, message=$message, positiveButton=$positiveButton, negativeButton=$negativeButton, neutralButton=$neutralButton, items=$items, viewId=$viewId, shouldLogScreenView=$shouldLogScreenView)"

    companion object {
        @JvmField val CREATOR = com.google.android.material.datepicker.a_2(20)
    }
}
