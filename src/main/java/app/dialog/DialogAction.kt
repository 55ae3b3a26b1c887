package app.dialog

import android.os.Parcelable

/** What closed a dialog: a button, a list item, or nothing chosen. */
interface DialogAction : Parcelable
