// The app's R8-merged Parcelable.Creator a_2: one creator class for the dialog parcelables, the id picks which.
package com.google.android.material.datepicker

import android.os.Parcel
import android.os.Parcelable
import app.dialog.DialogData
import app.dialog.ItemSelected
import app.dialog.NegativeAction
import app.dialog.NeutralAction
import app.dialog.OtherAction
import app.dialog.PositiveAction

/** Reads back what each class's writeToParcel wrote: 15 ItemSelected, 16-19 the button actions, 20 DialogData. */
class a_2(private val id: Int) : Parcelable.Creator<Any> {
    override fun createFromParcel(parcel: Parcel): Any = when (id) {
        15 -> ItemSelected(parcel.readInt())
        16 -> NegativeAction.also { parcel.readInt() }
        17 -> NeutralAction.also { parcel.readInt() }
        18 -> OtherAction.also { parcel.readInt() }
        19 -> PositiveAction.also { parcel.readInt() }
        else -> DialogData(
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.createStringArrayList(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readInt() != 0,
        )
    }

    override fun newArray(size: Int): Array<Any?> = when (id) {
        15 -> arrayOfNulls<ItemSelected>(size)
        16 -> arrayOfNulls<NegativeAction>(size)
        17 -> arrayOfNulls<NeutralAction>(size)
        18 -> arrayOfNulls<OtherAction>(size)
        19 -> arrayOfNulls<PositiveAction>(size)
        else -> arrayOfNulls<DialogData>(size)
    } as Array<Any?>
}
