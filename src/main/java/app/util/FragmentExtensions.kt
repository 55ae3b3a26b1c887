package app.util

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** This value as a [T], or null when it is not one. */
inline fun <reified T> Any?.castOrNull(): T? = this as? T

/** A detached fragment yields the text "null" rather than throwing. */
fun Fragment.getContextString(resId: Int) = context?.getString(resId).toString()

/** Starts the intent; a failure such as no app to handle it is dropped instead of crashing. */
fun FragmentActivity.startActivitySafely(intent: Intent) {
    runCatching { startActivity(intent) }
}
