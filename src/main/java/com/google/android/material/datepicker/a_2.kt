// The app's R8-merged Parcelable.Creator a_2 of the dialog results and DialogData; the kind picks the class it reads.
package com.google.android.material.datepicker

import android.os.Parcel
import android.os.Parcelable
import app.dialog.DialogData
import app.dialog.ItemSelected
import app.dialog.NegativeAction
import app.dialog.NeutralAction
import app.dialog.OtherAction
import app.dialog.PositiveAction

/**
 * Which class createFromParcel builds depends only on the kind given to the constructor; kinds 15
 * to 19 give the dialog results, and every other kind reads a DialogData.
 */
class a_2(private val kind: Int) : Parcelable.Creator<Any> {
    /** Reads in the order each class's writeToParcel writes. */
    override fun createFromParcel(source: Parcel): Any = when (kind) {
        15 -> ItemSelected(source.readInt())
        // The action objects are shared instances that carry one int in the parcel, which is read
        // and dropped so the parcel position matches what was written.
        16 -> NegativeAction.also { source.readInt() }
        17 -> NeutralAction.also { source.readInt() }
        18 -> OtherAction.also { source.readInt() }
        19 -> PositiveAction.also { source.readInt() }
        else -> DialogData(
            cancelable = source.readInt() == 1,
            title = source.readString(),
            message = source.readString(),
            positiveButton = source.readString(),
            negativeButton = source.readString(),
            neutralButton = source.readString(),
            items = source.createStringArrayList(),
            viewId = if (source.readInt() == 0) null else source.readInt(),
            shouldLogScreenView = source.readInt() == 1,
        )
    }

    /**
     * Every slot starts null; the creator fills none of them.
     */
    override fun newArray(size: Int): Array<Any?> = arrayOfNulls(size)
}
